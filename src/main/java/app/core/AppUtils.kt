/*
 * Shared helpers. One computes a hex CRC32 of a file's contents. One times a block and logs it
 * whether the block returns or throws. One opens a link in another app, with a notification when
 * no app can take it. The last reruns a suspend block on the IO dispatcher until it succeeds or
 * the policy's attempts run out, then reports and rethrows the last error.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.anim.reportException
import com.jalvolin.game.utils.NotificationUtils
import java.io.File
import java.util.concurrent.CancellationException
import java.util.zip.CRC32
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import notice.NotificationStatus

/**
 * retryIo falls back to this policy when the caller passes none.
 */
val DEFAULT_RETRY_POLICY = RetryPolicy(0L, 3)

/**
 * Reads in 8 KB chunks, so a large file is never loaded whole. toString(16) drops leading zeros,
 * so a CRC of 0x00ABCDEF yields "abcdef".
 */
fun fileChecksum(file: File): String {
    val crc32 = CRC32()

    file.inputStream().buffered().use { inputStream ->
        val byteArray = ByteArray(8192)

        var bytesRead = inputStream.read(byteArray)

        while (bytesRead != -1) {
            crc32.update(byteArray, 0, bytesRead)
            bytesRead = inputStream.read(byteArray)
        }
    }
    return crc32.value.toString(16)
}

inline fun <T> measure(title: String, block: () -> T): T {
    val start = System.nanoTime()
    try {
        val result = block()

        // Integer division truncates, so 2_500_000 ns is logged as 2 ms.
        val duration = (System.nanoTime() - start) / 1_000_000
        Log.i("Measurement", "SUCCESS $title: took $duration ms")
        return result
    } catch (e: Throwable) {
        val duration = (System.nanoTime() - start) / 1_000_000
        Log.e("Measurement", "FAILED $title: took $duration ms")
        throw e
    }
}

object AppUtils {
    fun openUrl(context: Context, url: String) = context.openUrl(url)
}

fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    try {
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        NotificationUtils.showNotification(
            "Нет приложений, которые могут открыть эту ссылку.",
            NotificationStatus.NOTIFICATION
        )
    }
}

/**
 * Помогает повторить ввод-вывод несколько раз с определённой задержкой и ограничением максимальных попыток
 * @param policy политика выполнения задачи с задержкой
 */
suspend inline fun <T> retryIo(policy: RetryPolicy = DEFAULT_RETRY_POLICY, crossinline block: suspend CoroutineScope.() -> T): T {
    var lastTry: Exception? = null

    // Because repeat is inline, returning from withContext leaves retryIo at once. The delay runs
    // only before retries, so 3 attempts with 500 ms give two waits.
    repeat(policy.maxAttempts) { i ->
        if (i > 0 && policy.delayMillis > 0L) {
            delay(policy.delayMillis)
        }

        try {
            return withContext(Dispatchers.IO) {
                block()
            }
        } catch (ex: CancellationException) {
            Log.e("I/O", "Operation was cancelled")
            throw ex
        } catch (ex: Exception) {
            Log.e("I/O", "An error occurred in repeatable I/O operation (i=$i): $ex")

            lastTry?.addSuppressed(ex)
            lastTry = ex
        }
    }

    reportException(lastTry!!)
    throw lastTry!!
}
