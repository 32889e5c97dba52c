/*
 * Holds two document URLs, with JSON keys agreement and privacy read into termsUrl and privacyUrl.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LegalDocuments(
    @SerializedName("agreement") val termsUrl: String,
    @SerializedName("privacy") val privacyUrl: String
) : Serializable
