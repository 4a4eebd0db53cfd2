/*
 * Declares an empty generic class with no members.
 */
package core.runtime.model

class Holder<T>
