/*
 * Abstract Companion whose lateinit children and ArrayEmitter owner throw if read before being
 * assigned.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter
import app.codegen.tree.emit.ArrayEmitter

abstract class LateArrayNode: Companion{
    lateinit var children: Array<Companion>
    lateinit var owner: ArrayEmitter
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
