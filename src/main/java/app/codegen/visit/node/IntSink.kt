/*
 * Declares a Source of Int whose suspending transform receives an Emitter.
 */
package app.codegen.visit.node

import runtime.support.functions.Emitter

class IntSink : Source<Int> {
    override suspend fun transform(emitter: Emitter): Any =
        TODO("not yet implemented")
}
