package app.codegen.visit.node

/**
 * Abstract Emitter that accepts nullable values, leaving the suspending emit to subclasses.
 */
abstract class LoopEmitter : Emitter<Any?> {
    abstract override suspend fun emit(it: Any?)
}
