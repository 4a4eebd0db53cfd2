/*
 * Implements Handler for Long; the in-projection lets an Emitter of Long or a supertype, like
 * EmitterC, serve as input.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter

class HandlerLong : Handler<Long> {
    override fun transform(
        input: Emitter<in Long>,
        context: Context2<in Completion>
    ): Any? = TODO()
}
