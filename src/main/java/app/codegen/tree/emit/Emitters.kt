/*
 * Declares three empty classes with no members or behaviour.
 */
package app.codegen.tree.emit

class ChildEmitter

class ArrayEmitter

class Emitter2
