/*
 * Generic reply envelope: status and cause strings plus a nullable body of type T.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("status") val status: String,
    @SerializedName("cause") val cause: String,
    @SerializedName("body") val body: T?
)
