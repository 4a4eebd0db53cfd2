/*
 * Abstract Companion without fields; transform over an Emitter and Context2 is abstract.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class ShallowTransform: Companion{
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
