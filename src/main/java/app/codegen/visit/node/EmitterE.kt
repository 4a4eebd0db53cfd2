/*
 * Implements Emitter over any nullable value; emit pairs that value with a Context2 of Completion.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter

class EmitterE : Emitter<Any?> {
    override fun emit(
        input: Any?,
        context: Context2<in Completion>
    ): Any? = TODO()
}
