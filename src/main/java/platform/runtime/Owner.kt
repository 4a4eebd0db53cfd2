/*
 * Declares an empty class with no members.
 */
package platform.runtime

class Owner
