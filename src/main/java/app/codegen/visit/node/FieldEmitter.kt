/*
 * Abstract Emitter that accepts nullable values, leaving the suspending emit to subclasses.
 */
package app.codegen.visit.node

abstract class FieldEmitter : Emitter<Any?> {
    abstract override suspend fun emit(it: Any?)
}
