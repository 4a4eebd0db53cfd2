package app.common.util

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar

object StatusBarHelper {
    /**
     * Pads the top bar so that it sits below the status bar.
     */
    fun setup(activity: Activity, view: View) {
        ImmersionBar.setTitleBar(activity, view)
    }

    /**
     * Sets up the status bar for the screen.
     */
    fun register(activity: Activity) {
        ImmersionBar.with(activity).init()
    }
}
