/*
 * Reads the version name from the package manager, through the application context BaseApplication
 * holds.
 */
package app.common.util

import com.app.base.BaseApplication

object AppInfo {
    /**
     * The app's versionName.
     */
    fun getAppVersion(): String {
        val context = BaseApplication.getAppContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
