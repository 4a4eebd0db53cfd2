/*
 * Declares a Source of nullable values whose suspending transform receives an Emitter.
 */
package app.codegen.visit.node

import runtime.support.functions.Emitter

class StoreWriter : Source<Any?> {
    override suspend fun transform(emitter: Emitter): Any =
        TODO("not yet implemented")
}
