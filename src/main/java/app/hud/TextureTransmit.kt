package app.hud

/**
 * Screen area of a draw-pool texture as the engine sends it; visible > 0 shows it.
 */
data class TextureTransmit(
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
    val visible: Int
)
