/*
 * Declares an empty generic class with no members or behaviour.
 */
package CodegenVisitorBase.Companion

class Context2<T>
