package app.data.repository.local

import android.content.Context
import app.ui.gson
import com.app.base.BaseApplication
import com.data.request.FeedbackRequest
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * The app's local store: every submitted feedback is kept, as JSON, in its own preferences file.
 */
class Storage {
    private val prefs
        get() = BaseApplication.getAppContext().getSharedPreferences("storage", Context.MODE_PRIVATE)

    fun saveFeedback(request: FeedbackRequest) {
        val saved = prefs.getString(FEEDBACK, null)?.let { JsonParser.parseString(it).asJsonArray } ?: JsonArray()
        saved.add(gson.toJsonTree(request))
        prefs.edit().putString(FEEDBACK, saved.toString()).apply()
    }

    companion object {
        const val FEEDBACK = "feedback"
    }
}
