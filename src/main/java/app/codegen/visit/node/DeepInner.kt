/*
 * Abstract Companion with no state; subclasses supply transform over an Emitter and Context2.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class DeepInner: Companion{
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
