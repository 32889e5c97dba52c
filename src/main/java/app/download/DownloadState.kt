package app.download

/**
 * Speed and sizes are kept as already formatted strings, not numbers.
 */
data class DownloadState(
    val currentFile: String,
    val speed: String,
    val downloadedSize: String,
    val totalSize: String,
    val progress: Int,
    val progressPercent: Int,
    val errorMessage: String? = null
)
