/*
 * Abstract Emitter that leaves emit, returning a non-null Any, to subclasses.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class ContainerEmitter: Emitter{
    abstract override fun emit(value:Any, context:Context2):Any
}
