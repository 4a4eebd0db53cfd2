/*
 * Implements Handler for nullable Any, so transform receives an Emitter of Any?, such as EmitterF,
 * and a context.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter

class HandlerF : Handler<Any?> {
    override fun transform(
        input: Emitter<in Any?>,
        context: Context2<in Completion>
    ): Any? = TODO()
}
