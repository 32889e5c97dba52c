/*
 * Describes one file by path, hash, raw size and zipped size, with Java serialization allowed.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileInfo(
    @SerializedName("filePath") val filePath: String,
    @SerializedName("hash") val hash: String,
    @SerializedName("fileSize") val fileSize: Long,
    @SerializedName("zipSize") val zipSize: Long
) : Serializable
