/*
 * Sets a TextView's text colour from a colour int.
 */
package lib.ui.util

import android.widget.TextView

object ColorUtils {
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }
}
