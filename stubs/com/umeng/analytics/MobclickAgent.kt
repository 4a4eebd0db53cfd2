// Stand-in for Umeng's analytics SDK (not served): records each event in this process and logs
// it; nothing is sent anywhere.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    /**
     * The event ids recorded so far, oldest first.
     */
    val events = mutableListOf<String>()

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        events.add(eventId)
        Log.i("MobclickAgent", "event $eventId")
    }
}
