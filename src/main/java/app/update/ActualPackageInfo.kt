package app.update

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActualPackageInfo(
    @SerializedName("fileHash") val hashAlt: String,
    @SerializedName("versionName") val versionNameAlt: String,
    @SerializedName("versionCode") val versionCodeAlt: Int,
    @SerializedName("fileSize") val fileSize: Long,
    @SerializedName("fileName") val fileNameAlt: String,
    @SerializedName("fileUrl") val fileUrlAlt: String
) : Serializable
