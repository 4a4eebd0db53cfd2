/*
 * Contract pairing a non-suspending release with a suspending, argument-free transform.
 */
package store

import u41bu418u41bu418u41bu418u41bu418uad50uad50ucd08uad50ucd08.ucd08uad50u41bu418ucd08u41bu418u416_2

interface Sink {
    fun release()
    suspend fun transform(): ucd08uad50u41bu418ucd08u41bu418u416_2
}
