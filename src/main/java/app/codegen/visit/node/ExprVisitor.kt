/*
 * Abstract Handler2 over Any whose subclasses implement the suspending transform against an
 * Emitter.
 */
package app.codegen.visit.node

abstract class ExprVisitor : Handler2<Any> {
    abstract override suspend fun transform(it: Emitter<Any>)
}
