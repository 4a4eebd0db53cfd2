package app.codegen.visit.node

/**
 * Abstract Emitter of nullable values whose subclasses supply the suspending emit body.
 */
abstract class ReturnEmitter : Emitter<Any?> {
    abstract override suspend fun emit(it: Any?)
}
