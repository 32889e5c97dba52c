/*
 * Holds one server's details, filled by Gson from the JSON keys named in each annotation, and
 * Serializable so instances can pass through Java serialization.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The port stays a String, as it comes from the JSON.
 */
data class ServerInfo(
    @SerializedName("ip")
    val ipAddress: String,

    @SerializedName("port")
    val portNumber: String,

    @SerializedName("name")
    val serverName: String,

    @SerializedName("online")
    val onlineState: OnlineState?,

    @SerializedName("color")
    val colorHex: String,

    @SerializedName("is_online")
    val isOnline: Boolean?,

    @SerializedName("logo_url")
    val logo: String?
) : Serializable
