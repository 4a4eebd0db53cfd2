/*
 * Declares an interface whose emit takes a value and a Context2.
 */
package app.codegen.context

interface Emitter {
    fun emit(value: Any, context: Context2): Any
}
