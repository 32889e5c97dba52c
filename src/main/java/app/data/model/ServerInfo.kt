package app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps these JSON keys; Java serialization of this class also requires OnlineState to be
 * Serializable.
 */
data class ServerInfo(
    @SerializedName("ip")
    val ip: String,

    @SerializedName("port")
    val port: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("online")
    val online: OnlineState?,

    @SerializedName("color")
    val color: String,

    @SerializedName("is_online")
    val isOnline: Boolean?,

    @SerializedName("logo_url")
    val logoUrl: String?
) : Serializable
