/*
 * Stateless abstract Companion; subclasses supply transform, which must return a non-null result.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class WrapperNode: Companion{
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
