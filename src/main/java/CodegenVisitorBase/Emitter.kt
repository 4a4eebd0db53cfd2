/*
 * Declares an emitter interface taking a Context2 of Completion, plus an empty Completion class.
 */
package CodegenVisitorBase

import CodegenVisitorBase.Companion.Context2

interface Emitter<T> {
    fun emit(input: T, context: Context2<in Completion>): Any?
}

class Completion
