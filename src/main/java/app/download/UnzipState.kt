/*
 * Reports one file's unzip result: its name, whether it finished, and a message.
 */
package app.download

data class UnzipState(
    val currentFileName: String,
    val isUnzipped: Boolean,
    val message: String
)
