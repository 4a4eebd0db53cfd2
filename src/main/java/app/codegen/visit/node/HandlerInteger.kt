/*
 * Implements Handler for Int; since the parameter is in-projected, an Emitter of Any?, such as
 * EmitterBase, fits input.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter

class HandlerInteger : Handler<Int> {
    override fun transform(
        input: Emitter<in Int>,
        context: Context2<in Completion>
    ): Any? = TODO()
}
