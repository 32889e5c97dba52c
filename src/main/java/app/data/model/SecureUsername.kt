package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Username paired with an integer reason code that defaults to 0 in Kotlin construction.
 */
data class SecureUsername(
    @SerializedName("reason") val reason: Int = 0,
    @SerializedName("username") val username: String
)
