/*
 * Implements Handler for non-null Any; an Emitter of Any? such as EmitterD still fits, as Any? is
 * a supertype.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter

class HandlerObject : Handler<Any> {
    override fun transform(
        input: Emitter<in Any>,
        context: Context2<in Completion>
    ): Any? = TODO()
}
