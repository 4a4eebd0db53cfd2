package app.codegen.visit.node

/**
 * Abstract Handler2 over Any whose subclasses define transform, which receives an Emitter of Any.
 */
abstract class NameEmitter : Handler2<Any> {
    abstract override suspend fun transform(it: Emitter<Any>)
}
