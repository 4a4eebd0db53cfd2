/*
 * Declares an empty class with no members or behaviour.
 */
package app.binding.binding.params

class Options
