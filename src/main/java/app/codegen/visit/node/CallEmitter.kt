/*
 * Abstract Emitter of non-null values, leaving the suspending emit to subclasses.
 */
package app.codegen.visit.node

abstract class CallEmitter : Emitter<Any> {
    abstract override suspend fun emit(it: Any)
}
