/*
 * Declares transform; because its Emitter parameter is contravariant, an emitter of a supertype of
 * T is accepted.
 */
package app.codegen.visit.node

import CodegenVisitorBase.Companion.Context2
import CodegenVisitorBase.Completion
import CodegenVisitorBase.Emitter

interface Handler<T> {
    fun transform(input: Emitter<in T>, context: Context2<in Completion>): Any?
}
