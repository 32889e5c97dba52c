package players

/**
 * One row of the player list, as the engine reports it through Tab.setStat.
 */
data class PlayerProfile(
    val id: Int,
    val level: Int,
    val name: String,
    val color: Int,
    val ping: Int,
)
