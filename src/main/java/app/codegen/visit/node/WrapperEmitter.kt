/*
 * Abstract Emitter with no state; emit from a value and Context2 is abstract.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class WrapperEmitter: Emitter{
    abstract override fun emit(value:Any, context:Context2):Any
}
