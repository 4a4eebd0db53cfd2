/*
 * Declares an Emitter; emit suspends and accepts an entry of any type.
 */
package app.codegen.visit.node

import runtime.support.functions.Emitter

class ValueSink : Emitter {
    override suspend fun emit(entry: Any?): Any =
        TODO("not yet implemented")
}
