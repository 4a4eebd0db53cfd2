/*
 * Abstract Companion without fields; subclasses implement transform, which cannot return null.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter

abstract class LateTransform: Companion{
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
