/*
 * Abstract Companion holding lateinit children and an Emitter2 child, which throw if read before
 * assignment.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter
import app.codegen.tree.emit.Emitter2

abstract class DeepArrayNode: Companion{
    lateinit var children: Array<Companion>
    lateinit var child: Emitter2
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
