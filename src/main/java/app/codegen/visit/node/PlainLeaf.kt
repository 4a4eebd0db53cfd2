/*
 * Stateless abstract Companion; transform from an Emitter and Context2 is left to subclasses.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class PlainLeaf: Companion{
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
