/*
 * Stores chat message history as a JSON string array in private shared preferences. loadHistory
 * reads the whole list and saveHistory rewrites it, keeping at most the first ten entries.
 */
package app.keyboard.model

import android.content.Context
import androidx.core.content.edit
import app.anim.parseJsonArray
import app.anim.toJsonString
import com.jalvolin.game.core.Samp

/**
 * Local history storage for chat messages
 */
object ChatHistoryStore {

    const val prefsName = "ChatPrefs"
    const val historyKey = "messageHistory"
    const val MAX_HISTORY = 10

    fun loadHistory(): MutableList<String> {
        val prefs = Samp.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val json = prefs.getString(historyKey, null)
        // A missing key or a null parse result gives an empty mutable list, so callers can add to
        // it at once.
        return json?.parseJsonArray(String::class.java)?.toMutableList() ?: mutableListOf()
    }

    fun saveHistory(messageHistory: List<String>) {
        // take keeps the front of the list, where the keyboard adds new messages, so with 12
        // entries the two at the end are dropped.
        val historyToSave = if (messageHistory.size > MAX_HISTORY) {
            messageHistory.take(MAX_HISTORY)
        } else {
            messageHistory
        }

        val prefs = Samp.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        prefs.edit {
            putString(historyKey, historyToSave.toJsonString())
        }
    }
}
