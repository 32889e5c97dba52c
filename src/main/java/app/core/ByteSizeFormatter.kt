/*
 * Formats a byte count using binary thresholds. For example, 1536 is at least 1024, so it is
 * divided by 1024 and printed with two decimals in КБ.
 */
package app.core

object ByteSizeFormatter {
    fun formatSize(size: Long): String {
        return when {
            size >= 1 shl 30 -> "%.2f ГБ".format(size / (1 shl 30).toDouble())
            size >= 1 shl 20 -> "%.2f МБ".format(size / (1 shl 20).toDouble())
            size >= 1 shl 10 -> "%.2f КБ".format(size / (1 shl 10).toDouble())
            else -> "$size байт"
        }
    }
}
