/*
 * Implements Handler for nullable Any, so transform accepts any Emitter of Any?, such as
 * EmitterBase.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter

class HandlerB : Handler<Any?> {
    override fun transform(
        input: Emitter<in Any?>,
        context: Context2<in Completion>
    ): Any? = TODO()
}
