/*
 * Declares an empty class with no members or behaviour.
 */
package app.binding.binding.core

class Info
