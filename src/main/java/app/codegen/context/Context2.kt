/*
 * Declares an empty class with no members.
 */
package app.codegen.context

class Context2
