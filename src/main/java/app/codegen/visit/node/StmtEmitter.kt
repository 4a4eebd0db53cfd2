package app.codegen.visit.node

/**
 * Abstract Handler2 over Any whose subclasses implement the suspending transform against an
 * Emitter.
 */
abstract class StmtEmitter : Handler2<Any> {
    abstract override suspend fun transform(it: Emitter<Any>)
}
