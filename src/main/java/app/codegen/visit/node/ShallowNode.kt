/*
 * Abstract Companion with no state; subclasses implement transform returning non-null Any.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class ShallowNode: Companion{
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
