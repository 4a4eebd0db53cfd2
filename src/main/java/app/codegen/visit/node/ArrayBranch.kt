/*
 * Abstract Companion whose lateinit children and ChildEmitter child throw if read before
 * subclasses or callers assign them.
 */
package app.codegen.visit.node

import app.codegen.context.Context2
import app.codegen.context.Emitter
import app.codegen.tree.emit.ChildEmitter

abstract class ArrayBranch: Companion{
    lateinit var children: Array<Companion>
    lateinit var child: ChildEmitter
    abstract override fun transform(emitter: Emitter, context:Context2):Any
}
