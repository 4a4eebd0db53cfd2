/*
 * Implements Handler for any nullable value and carries a nullable array of further handlers plus
 * a TransformOwner, both exposed as plain Java fields.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter
import CodegenVisitorBase.support.owners.TransformOwner

class ArrayHandlerA : Handler<Any?> {
    @JvmField
    var transform: Array<Handler<*>>? = null

    @JvmField
    var owner: TransformOwner? = null

    override fun transform(
        input: Emitter<in Any?>,
        context: Context2<in Completion>
    ): Any? = TODO()
}
