/*
 * Reads the secure ANDROID_ID setting through the application context's content resolver; the
 * result may be null.
 */
package app.common.util

import android.provider.Settings
import com.app.base.BaseApplication

object DeviceInfo {
    /**
     * The device's ANDROID_ID.
     */
    fun getDeviceId(): String? =
        Settings.Secure.getString(BaseApplication.getAppContext().contentResolver, Settings.Secure.ANDROID_ID)
}
