/*
 * Declares an Emitter with a suspending emit that accepts null entries.
 */
package app.codegen.visit.node

import runtime.support.functions.Emitter

class NullSink : Emitter {
    override suspend fun emit(entry: Any?): Any =
        TODO("not yet implemented")
}
