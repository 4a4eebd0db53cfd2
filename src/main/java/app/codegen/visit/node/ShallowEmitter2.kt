/*
 * Stateless abstract Emitter; each subclass supplies emit, whose result cannot be null.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class ShallowEmitter2: Emitter{
    abstract override fun emit(value:Any, context:Context2):Any
}
