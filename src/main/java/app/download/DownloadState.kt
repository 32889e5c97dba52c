/*
 * Snapshot of one download's progress, with speed and sizes already formatted as text.
 */
package app.download

data class DownloadState(
    val currentFileName: String,
    val speedText: String,
    val downloadedSizeText: String,
    val totalSizeText: String,
    val progress: Int,
    val progressPercent: Int,
    val errorMessage: String? = null
)
