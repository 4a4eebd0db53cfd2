package app.codegen.visit.node

/**
 * Abstract Handler2 narrowed to Long, so transform receives an Emitter of Long.
 */
abstract class LongVisitor : Handler2<Long> {
    abstract override suspend fun transform(it: Emitter<Long>)
}
