/*
 * Abstract class that is both the suspending node Emitter and the context package's Emitter, so
 * subclasses implement both emit forms.
 */
package app.codegen.visit.node

import app.codegen.context.Context2

abstract class ListEmitter : Emitter<Any>, app.codegen.context.Emitter {
    abstract override suspend fun emit(it: Any)

    /**
     * This non-suspending form also takes a Context2 and returns a value.
     */
    abstract override fun emit(value:Any, context:Context2):Any
}
