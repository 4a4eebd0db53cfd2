/*
 * Asks the system ConnectivityManager, taken from the application context, about the active
 * network.
 */
package app.common.util

import android.content.Context
import android.net.ConnectivityManager
import com.app.base.BaseApplication

object NetworkUtil {
    /**
     * Whether the device has a connected network.
     */
    fun isNetworkAvailable(): Boolean {
        val manager = BaseApplication.getAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the ?. yields null, and == true turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
