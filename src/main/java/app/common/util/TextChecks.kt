/*
 * Reports whether text is null, empty or only whitespace.
 */
package app.common.util

object TextChecks {
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}
