/*
 * Wraps a single value read from the JSON key files as one string.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class SecureStart(
    @SerializedName("files") val files: String
)
