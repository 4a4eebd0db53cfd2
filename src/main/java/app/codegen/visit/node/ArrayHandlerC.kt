/*
 * Implements Handler for any nullable value, holding a nullable handler array and an OwnerHolder
 * as public fields; both stay null until assigned.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter
import CodegenVisitorBase.support.owners.OwnerHolder

class ArrayHandlerC : Handler<Any?> {
    @JvmField
    var transform: Array<Handler<*>>? = null

    @JvmField
    var owner: OwnerHolder? = null

    override fun transform(
        input: Emitter<in Any?>,
        context: Context2<in Completion>
    ): Any? = TODO()
}
