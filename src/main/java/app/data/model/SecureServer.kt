/*
 * Server address given as ip and port, plus a correct flag read from JSON.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class SecureServer(
    @SerializedName("ip") val ip: String,
    @SerializedName("port") val port: Int,
    @SerializedName("correct") val correct: Boolean
)
