package app.codegen.visit.node

/**
 * Abstract Handler2 over Any whose subclasses define the suspending transform against an Emitter.
 */
abstract class ListVisitor : Handler2<Any> {
    abstract override suspend fun transform(it: Emitter<Any>)
}
