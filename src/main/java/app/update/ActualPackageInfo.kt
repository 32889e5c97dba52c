/*
 * Describes a downloadable package as Gson reads it from JSON. Each key maps through
 * @SerializedName, so hash reads fileHash. Serializable lets an instance go into Intent extras or
 * Bundles.
 */
package app.update

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActualPackageInfo(
    @SerializedName("fileHash") val hash: String,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("fileSize") val fileSize: Long,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("fileUrl") val fileUrl: String
) : Serializable
