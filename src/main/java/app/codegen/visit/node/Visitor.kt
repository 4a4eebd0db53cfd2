/*
 * Abstract Handler2 over Any that also holds an array of handlers and a Transform owner.
 */
package app.codegen.visit.node

import runtime.support.functions.Transform

abstract class Visitor : Handler2<Any> {
    /**
     * Both fields are lateinit, so reading either one before it is assigned throws.
     */
    lateinit var transform : Array<out Handler2<Any>>
    lateinit var owner : Transform

    abstract override suspend fun transform(it: Emitter<Any>)
}
