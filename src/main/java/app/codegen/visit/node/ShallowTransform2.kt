/*
 * Stateless abstract Companion; subclasses implement transform, which must return a non-null
 * value.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class ShallowTransform2: Companion{
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
