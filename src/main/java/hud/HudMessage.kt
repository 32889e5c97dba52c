package hud

/**
 * Action ids of sendUI(HUD, id, data).
 */
enum class HudMessage(val id: Int) {
    UPDATE_MONEY(0),
    WANTED(1),
    GPS(2),
    GREEN_ZONE(3),
    VISIBILITY(4),
    JOB(5),
    CLEAR_CHAT(6)
}
