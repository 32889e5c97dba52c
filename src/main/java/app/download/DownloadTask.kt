/*
 * Pairs a source url and a target path with the file's FileInfo.
 */
package app.download

import app.data.model.FileInfo

class DownloadTask(
    val url: String,
    val path: String,
    val info: FileInfo
)
