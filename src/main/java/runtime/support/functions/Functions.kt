/*
 * Declares a suspending emitter interface and two empty transform classes.
 */
package runtime.support.functions

interface Emitter {
    suspend fun emit(entry: Any?): Any
}

class FlowTransform

class Transform
