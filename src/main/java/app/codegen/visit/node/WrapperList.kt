/*
 * Abstract Companion whose lateinit children and Emitter2 owner throw if read before they are
 * assigned.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter
import app.codegen.tree.emit.Emitter2

abstract class WrapperList: Companion{
    lateinit var children: Array<Companion>
    lateinit var owner: Emitter2
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
