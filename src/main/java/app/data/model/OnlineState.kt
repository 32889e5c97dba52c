/*
 * The current and maximum player counts are read from the JSON fields online and max_players; the
 * class is Serializable, so it can be stored wherever a Serializable is accepted.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnlineState(
    @SerializedName("online") val online: Int,
    @SerializedName("max_players") val maxPlayers: Int
) : Serializable
