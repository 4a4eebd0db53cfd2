/*
 * Abstract Emitter of nullable values whose subclasses supply the suspending emit body.
 */
package app.codegen.visit.node

abstract class IfEmitter : Emitter<Any?> {
    abstract override suspend fun emit(it: Any?)
}
