/*
 * Abstract Emitter without fields; emit takes a value and Context2, returns non-null.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class ShallowEmitter: Emitter{
    abstract override fun emit(value:Any, context:Context2):Any
}
