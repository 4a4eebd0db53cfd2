/*
 * Implements Emitter for any nullable value, receiving it together with a Context2 that accepts
 * Completion.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter

class EmitterBase : Emitter<Any?> {
    override fun emit(
        input: Any?,
        context: Context2<in Completion>
    ): Any? = TODO()
}
