/*
 * Wraps one private SharedPreferences file, opened through the application context by of(name),
 * the class's only way to be built.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.app.base.BaseApplication

/**
 * The SharedPreferences of one name.
 */
class Preferences private constructor(private val prefs: SharedPreferences) {

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once, so getBoolean sees the value before the disk write ends.
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        fun of(name: String): Preferences =
            Preferences(BaseApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
