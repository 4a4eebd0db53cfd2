/*
 * Declares a generic interface whose suspending transform takes the runtime.support Emitter.
 */
package app.codegen.visit.node

import runtime.support.functions.Emitter

interface Source<T> {
    suspend fun transform(emitter: Emitter): Any
}
