/*
 * Keeps icon drawables in memory, keyed by each server's logo string. hasIcon and putIcon require
 * a non-null logo, while getIcon returns null instead.
 */
package app.core

import android.graphics.drawable.Drawable
import app.data.model.ServerInfo

object IconCache {
    private val icons = mutableMapOf<String, Drawable>()
    fun hasIcon(server: ServerInfo): Boolean = icons.containsKey(server.logo!!)
    fun getIcon(server: ServerInfo): Drawable? = server.logo?.let { icons[it] }
    fun putIcon(server: ServerInfo, icon: Drawable) {
        icons[server.logo!!] = icon
    }
}
