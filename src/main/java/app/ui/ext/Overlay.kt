package app.ui.ext

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

/**
 * Shows the guide overlay; a tap on it hides it again.
 */
fun Activity.showOverlay(overlay: FrameLayout) {
    overlay.visibility = View.VISIBLE
    overlay.setOnClickListener { overlay.visibility = View.GONE }
}
