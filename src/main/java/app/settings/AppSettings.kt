/*
 * Stores and reads the user agreement flag as a boolean in the app_config preferences, defaulting
 * to false.
 */
package app.settings

import app.util.Preferences

object AppSettings {
    fun getAgreementStatus(): Boolean {
        val prefs = Preferences.of("app_config")
        return prefs.getBoolean("agreement_status", false)
    }

    fun setAgreementStatus(status: Boolean) {
        val prefs = Preferences.of("app_config")
        prefs.putBoolean("agreement_status", status)
    }
}
