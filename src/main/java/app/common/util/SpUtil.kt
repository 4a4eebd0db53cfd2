/*
 * Saves every value as its toString() in the private sp_util file, looked up afresh on each
 * access.
 */
package app.common.util

import android.content.Context
import com.app.base.BaseApplication

/**
 * The app's small settings, kept in SharedPreferences.
 */
object SpUtil {
    private val prefs
        get() = BaseApplication.getAppContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun put(key: String, value: Any?) {
        // A null value removes the key, after which get returns null.
        prefs.edit().putString(key, value?.toString()).apply()
    }

    fun get(key: String): String? = prefs.getString(key, null)
}
