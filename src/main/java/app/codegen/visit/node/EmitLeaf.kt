/*
 * Abstract Emitter with no state; subclasses implement emit, returning non-null Any.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class EmitLeaf: Emitter{
    abstract override fun emit(value:Any, context:Context2):Any
}
