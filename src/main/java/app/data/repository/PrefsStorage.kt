/*
 * Persists app state in private SharedPreferences files. The selected server is one JSON string in
 * CurrentServer, the online server list is a JSON array in OnlineServers, and the user's name with
 * its server-check flag is in UserData. Each call opens its file by name, so callers need no
 * setup, and each load reads the same keys its save writes.
 */
package app.data.repository

import android.content.Context
import androidx.core.content.edit
import app.anim.parseJson
import app.anim.parseJsonArray
import app.anim.toJsonString
import app.data.model.ServerInfo
import com.jalvolin.game.core.PersonName

object PrefsStorage {
    fun saveCurrentServer(context: Context, info: ServerInfo) {
        val prefs = context.getSharedPreferences("CurrentServer", Context.MODE_PRIVATE)
        val json = info.toJsonString()
        prefs.edit {
            putString("ServerInfo", json)
        }
    }

    fun loadCurrentServer(context: Context): ServerInfo? {
        val prefs = context.getSharedPreferences("CurrentServer", Context.MODE_PRIVATE)
        val json = prefs.getString("ServerInfo", null)

        // Null when nothing has been saved yet.
        return json?.parseJson(ServerInfo::class.java)
    }

    @Deprecated("Рекомендуется использовать Intent/Bundle")
    fun Context.clearServersInfo() {
        deleteSharedPreferences("servers_info")
    }

    @Deprecated("Рекомендуется использовать Intent/Bundle")
    fun Context.saveOnlineServers(serversInfo: List<ServerInfo>) {
        val prefs = getSharedPreferences("OnlineServers", Context.MODE_PRIVATE)
        val json = serversInfo.toJsonString()

        // clear() runs in the same edit, so only the json key remains once the edit is applied.
        prefs.edit {
            clear()
            putString("json", json)
        }
    }

    @Deprecated("Рекомендуется использовать Intent/Bundle")
    fun Context.loadOnlineServers(): List<ServerInfo> {
        val prefs = getSharedPreferences("OnlineServers", Context.MODE_PRIVATE)
        val json = prefs.getString("json", null)

        // Missing data gives an empty list rather than null.
        return json?.parseJsonArray<ServerInfo>() ?: emptyList()
    }

    fun Context.hasUserName(): Boolean {
        val prefs = getSharedPreferences("UserData", Context.MODE_PRIVATE)
        // Both keys must exist; one alone counts as no name.
        return prefs.contains("first_name") && prefs.contains("last_name")
    }

    fun loadUserName(context: Context): PersonName {
        val prefs = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
        // With non-null defaults the !! holds when a key is absent, so a missing name loads as
        // empty strings with an unchecked flag instead of failing.
        val givenName = prefs.getString("first_name", "")!!
        val familyName = prefs.getString("last_name", "")!!
        val serverValidated = prefs.getBoolean("nameChecked", false)

        return PersonName(givenName, familyName, serverValidated)
    }

    fun saveUserName(context: Context, name: PersonName) {
        val prefs = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
        prefs.edit {
            putString("first_name", name.givenName)
                .putString("last_name", name.familyName)
                .putBoolean("nameChecked", name.serverValidated)
        }
    }
}
