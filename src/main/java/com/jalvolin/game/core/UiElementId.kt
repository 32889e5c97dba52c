/*
 * Maps each engine UI element to its integer id. fromIdOrNull returns null for an unknown id,
 * while fromId throws IllegalArgumentException for it, for example fromId(10).
 */
package com.jalvolin.game.core

/** UI elements the engine addresses by id in sendUI/destroyUI/isUiExist. */
enum class UiElementId(val id: Int) {
    HUD(0),
    MAIN_MENU(1),
    NOTICES(2),
    RADIAL_MENU(3),
    TAB(4),
    SPEEDOMETER(5),
    RECONNECT(6),
    GAME_LOAD(7),
    TUNING(8),
    GAME_MENU(9);

    companion object {
        fun fromIdOrNull(id: Int): UiElementId? = entries.firstOrNull { it.id == id }

        fun fromId(id: Int): UiElementId = fromIdOrNull(id) ?: throw IllegalArgumentException("Unknown UiElementId $id")
    }
}
