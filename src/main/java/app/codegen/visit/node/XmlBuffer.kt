/*
 * Declares a Source of nullable values that holds a parent reference and an array of further
 * Sources, both assigned after construction.
 */
package app.codegen.visit.node

import runtime.support.functions.Emitter

class XmlBuffer : Source<Any?> {
    /**
     * lateinit: any read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var parent: u41bu418u41bu418u41bu418u41bu418uad50uad50ucd08uad50ucd08.u416u416u416u416uad50u41bu418uad50uad50uad50uad50.uad50uad50u416u41bu418ucd08u41bu418.uad50u416u41bu418ucd08_2
    /**
     * Star projection lets Sources of differing element types share one array.
     */
    lateinit var transform: Array<Source<*>>
    override suspend fun transform(emitter: Emitter): Any =
        TODO("not yet implemented")
}
