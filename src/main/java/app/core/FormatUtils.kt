/*
 * Formats byte counts, transfer rates and second counts as short strings, using 1024-based units
 * and Russian time labels.
 */
package app.core

object FormatUtils
{
    // Each threshold is a strict greater-than, so exactly 1024.0 stays "1024.0 B". Because the
    // input is a Double, plain bytes print with a decimal, for example 512.0 gives "512.0 B".
    // String.format uses the default locale, which can change the decimal separator. For example,
    // 1536.0 gives "1.50 KB".
    fun formatBytes(bytes: Double): String
    {
        return when {
            bytes > 1024 * 1024 * 1024 -> String.format("%.2f GB", bytes / (1024 * 1024 * 1024))
            bytes > 1024 * 1024 -> String.format("%.2f MB", bytes / (1024 * 1024))
            bytes > 1024 -> String.format("%.2f KB", bytes / 1024)
            else -> "$bytes B"
        }
    }

    fun formatBytesPerSecond(bytesPerSecond: Long): String
    {
        return when {
            // The divisors are Doubles so that the Long rate keeps its fraction. For example, 1536
            // gives "1.50 KB/s".
            bytesPerSecond > 1024 * 1024 * 1024 -> String.format("%.2f GB/s", bytesPerSecond / (1024.0 * 1024.0 * 1024.0))
            bytesPerSecond > 1024 * 1024 -> String.format("%.2f MB/s", bytesPerSecond / (1024.0 * 1024.0))
            bytesPerSecond > 1024 -> String.format("%.2f KB/s", bytesPerSecond / 1024.0)
            else -> "$bytesPerSecond B/s"
        }
    }

    // Integer division truncates, and only the largest unit is shown: 5400 gives "1 ч." and 119
    // gives "1 мин.".
    fun formatDuration(seconds: Int): String
    {
        return when {
            seconds >= 3600 -> "${seconds / 3600} ч."
            seconds >= 60 -> "${seconds / 60} мин."
            else -> "$seconds сек."
        }
    }
}
