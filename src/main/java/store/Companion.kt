/*
 * Contract pairing a non-suspending owner call with a suspending transform that maps one entry.
 */
package store

import u41bu418u41bu418u41bu418u41bu418uad50uad50ucd08uad50ucd08.ucd08uad50u41bu418ucd08u41bu418u416_2

interface Companion {
    fun owner(entry: Any?)
    suspend fun transform(entry: Any?): ucd08uad50u41bu418ucd08u41bu418u416_2
}
