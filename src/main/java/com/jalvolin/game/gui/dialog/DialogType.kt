package com.jalvolin.game.gui.dialog

/** Dialog styles by the id the engine passes to Samp.openDialog. */
enum class DialogType(val id: Int) {
    MSGBOX(0),
    INPUT(1),
    LIST(2),
    PASSWORD(3),
    TAB_LIST(4),
    TAB_LIST_HEADERS(5);

    companion object {
        fun fromId(id: Int): DialogType? = entries.firstOrNull { it.id == id }
    }
}
