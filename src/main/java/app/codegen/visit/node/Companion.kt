/*
 * Declares an interface that transforms through an Emitter and a Context2.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

interface Companion {
    fun transform(emitter: Emitter, context: Context2): Any
}
