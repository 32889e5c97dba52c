package com.jalvolin.game.gui.nametag

/**
 * Holds the nametag style chosen in the settings; NametagInflater reads it.
 */
object NametagDrawer {

    var style = NametagMode.CRMP
        private set

    /**
     * An id that matches no mode keeps the current style.
     */
    @JvmStatic
    fun setStyle(id: Int) {
        style = NametagMode.entries.firstOrNull { it.id == id } ?: return
    }

    enum class NametagMode(val id: Int) {
        SAMP(0),
        CRMP(1),
        NONE(2),
    }
}
