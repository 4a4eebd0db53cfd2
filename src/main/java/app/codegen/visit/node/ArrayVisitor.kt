/*
 * Abstract Handler2 over Any that also holds an array of handlers and a FlowTransform owner.
 */
package app.codegen.visit.node

import runtime.support.functions.FlowTransform

abstract class ArrayVisitor : Handler2<Any> {
    /**
     * Both lateinit fields throw if read before they are assigned.
     */
    lateinit var transform : Array<out Handler2<Any>>
    lateinit var owner : FlowTransform

    abstract override suspend fun transform(it: Emitter<Any>)
}
