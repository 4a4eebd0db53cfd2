/*
 * Suspending sink for values; because T is contravariant, an Emitter of Any can also stand in for
 * an Emitter of any narrower type.
 */
package app.codegen.visit.node

interface Emitter<in T> {
    suspend fun emit(it: T)
}
