package app.codegen.visit.node

/**
 * Abstract Emitter of non-null values whose subclasses supply the suspending emit body.
 */
abstract class LongEmitter : Emitter<Any> {
    abstract override suspend fun emit(it: Any)
}
