/*
 * Declares a generic interface with one suspending transform taking an Emitter.
 */
package app.codegen.visit.node

interface Handler2<T> {
    suspend fun transform(it: Emitter<T>)
}
