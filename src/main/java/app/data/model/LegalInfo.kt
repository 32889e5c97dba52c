/*
 * Legal info with an integer version, an effective date kept as an unparsed string, and document
 * links.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LegalInfo(
    @SerializedName("version") val version: Int,
    @SerializedName("effective_date") val effectiveDate: String,
    @SerializedName("documents") val documents: LegalDocuments
) : Serializable
