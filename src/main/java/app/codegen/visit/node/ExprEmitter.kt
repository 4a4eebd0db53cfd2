/*
 * Abstract Handler2 over Any whose subclasses define transform, which receives an Emitter of Any.
 */
package app.codegen.visit.node

abstract class ExprEmitter : Handler2<Any> {
    abstract override suspend fun transform(it: Emitter<Any>)
}
