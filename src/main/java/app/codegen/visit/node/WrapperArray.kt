/*
 * Abstract Companion holding lateinit children and an ArrayEmitter owner; reading either before
 * assignment throws.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter
import app.codegen.tree.emit.ArrayEmitter

abstract class WrapperArray: Companion{
    lateinit var children: Array<Companion>
    lateinit var owner: ArrayEmitter
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
