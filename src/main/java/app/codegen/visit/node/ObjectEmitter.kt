package app.codegen.visit.node

/**
 * Abstract Emitter of non-null values, leaving the suspending emit to subclasses.
 */
abstract class ObjectEmitter : Emitter<Any> {
    abstract override suspend fun emit(it: Any)
}
