/*
 * Downloads game archives with progress and speed reported through LiveData, unpacks them into the
 * app's external files directory, and separately checks installed files against their checksums.
 * prepareDownload saves each FileInfo's zip under gameDir/downloads and adds every fully written
 * one to downloaded. unpackAll must run after it, because it extracts only the archives in that
 * list and removes each entry when it is done with it. Failed downloads and mismatched files are
 * both posted as a FileBatch on failedDownloadsState, so the caller can offer them again.
 * validateCache checks the constructor's fileList, while the download methods take their list as
 * an argument.
 */
package app.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.anim.reportUnexpected
import app.core.FormatUtils
import app.core.fileChecksum
import app.data.model.FileInfo
import com.jalvolin.launcher.Launcher
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import okhttp3.Request

/**
 * Each game file is fetched as "<baseUrl><filePath>.zip" and unpacked into the game directory.
 */
class FileDownloader(
    private val fileList: List<FileInfo>,
    context: Context,
    private val baseUrl: String
) {
    /**
     * Posted only when state.progress differs from the previous post, not on every 8 KB chunk.
     */
    val fileProgress = MutableLiveData<DownloadState>()
    /**
     * Posted at most once per second of elapsed download time.
     */
    val speedProgressState = MutableLiveData<DownloadState>()
    /**
     * Posted true only when every file in the batch downloaded without an IOException.
     */
    val ready = MutableLiveData<Boolean>()
    /**
     * One result per archive, either success or the exception text that stopped unpacking.
     */
    val unpackResult = MutableLiveData<UnzipState>()
    val unpacked = MutableLiveData<Boolean>()
    val cacheValid = MutableLiveData<Boolean>()
    val unpackFailedState = MutableLiveData<Boolean>()
    /**
     * Holds the files to fetch again, whether their download failed or their checksum did not
     * match.
     */
    val failedDownloadsState = MutableLiveData<FileBatch>()

    /**
     * The !! throws at construction if the platform returns no external files directory.
     */
    private val gameDir = context.getExternalFilesDir(null)!!
    private val downloadDir = File(gameDir, "downloads")
    /**
     * Written by prepareDownload and drained by unpackAll; archives that were never unpacked stay
     * in the list.
     */
    private val downloaded = mutableListOf<DownloadTask>()

    // Game archives can take minutes, so the 3-second call timeout of Launcher.okHttp is lifted.
    private val client = Launcher.okHttp.newBuilder().callTimeout(0L, TimeUnit.SECONDS).build()

    suspend fun prepareDownload(files: List<FileInfo>) = withContext(Dispatchers.IO) {
        // The URL and the local path share the same suffix, for example filePath "models/a.txd"
        // gives baseUrl + "models/a.txd.zip" and downloads/models/a.txd.zip.
        val tasks = files.map { DownloadTask(baseUrl + it.filePath + ".zip", File(downloadDir, it.filePath + ".zip").path, it) }
        // Sum of compressed sizes, which is the denominator for all progress figures.
        val total = files.sumOf { it.zipSize }
        val failed = mutableListOf<FileInfo>()
        var done = 0L
        var speedBytes = 0L
        var speedStart = System.currentTimeMillis()
        var lastProgress = -1

        // Progress is computed from the bytes done so far, both per mille and per cent, for
        // example 250 of 1000 bytes gives 250 and 25; a zero total reports a finished 1000 and
        // 100.
        fun state(task: DownloadTask, speed: String = "", error: String? = null) = DownloadState(
            task.info.filePath, speed, FormatUtils.formatBytes(done.toDouble()), FormatUtils.formatBytes(total.toDouble()),
            if (total > 0) (done * 1000 / total).toInt() else 1000, if (total > 0) (done * 100 / total).toInt() else 100, error
        )

        // Needs room for every archive plus its unpacked size; an empty list skips the check,
        // where tasks[0] would not exist. On failure the error goes out on fileProgress and
        // neither ready nor a failed batch is posted.
        if (tasks.isNotEmpty() && gameDir.usableSpace < total + files.sumOf { it.fileSize }) {
            fileProgress.postValue(state(tasks[0], error = "Недостаточно места на устройстве"))
            return@withContext
        }

        for (task in tasks) {
            try {
                // The callback runs on this IO coroutine for each chunk read, so the counters are
                // only ever updated here.
                download(task) { bytes ->
                    done += bytes
                    speedBytes += bytes
                    val state = state(task)
                    if (state.progress != lastProgress) {
                        lastProgress = state.progress
                        fileProgress.postValue(state)
                    }
                    val elapsed = System.currentTimeMillis() - speedStart
                    if (elapsed >= 1000) {
                        // Bytes since the last report scaled to one second, for example 2,500,000
                        // bytes in 1250 ms gives 2,000,000 B/s.
                        speedProgressState.postValue(state(task, FormatUtils.formatBytesPerSecond(speedBytes * 1000 / elapsed)))
                        speedBytes = 0L
                        speedStart = System.currentTimeMillis()
                    }
                }
                downloaded += task
            } catch (e: IOException) {
                e.reportUnexpected()
                // The partial archive is removed and the loop goes on to the next file.
                File(task.path).delete()
                failed += task.info
            }
        }

        if (failed.isEmpty()) ready.postValue(true) else failedDownloadsState.postValue(FileBatch(failed))
    }

    /**
     * Streams the response body to task.path in 8 KB chunks and reports each chunk's size. A
     * non-success status or a missing body throws IOException, which prepareDownload counts as a
     * failed file.
     */
    private fun download(task: DownloadTask, onBytes: (Int) -> Unit) {
        client.newCall(Request.Builder().url(task.url).build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for ${task.url}")
            val target = File(task.path)
            // Creates the directories for nested file paths before the file is opened.
            target.parentFile?.mkdirs()
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        onBytes(read)
                        read = input.read(buffer)
                    }
                }
            }
        }
    }

    /**
     * Extracts into gameDir, so the paths inside each archive decide where files land. The loop
     * runs over a copy because it removes entries from downloaded.
     */
    suspend fun unpackAll() = withContext(Dispatchers.IO) {
        var failed = false
        for (task in downloaded.toList()) {
            val zip = File(task.path)
            try {
                ZipFile(zip).extractAll(gameDir.path)
                unpackResult.postValue(UnzipState(task.info.filePath, true, "OK"))
            } catch (e: ZipException) {
                e.reportUnexpected()
                failed = true
            } catch (e: IOException) {
                // Any other IOException stops the whole run, and this archive and all later ones
                // stay on disk and in downloaded.
                unpackResult.postValue(UnzipState(task.info.filePath, false, e.toString()))
                return@withContext
            }
            zip.delete()
            downloaded -= task
        }
        if (failed) unpackFailedState.postValue(true) else unpacked.postValue(true)
    }

    /**
     * Runs off the main thread; files whose checksum does not match are offered for download again.
     */
    fun validateCache() {
        thread {
            // A file counts as invalid when it is missing or its checksum differs from info.hash.
            val invalid = fileList.filter { info ->
                val file = File(gameDir, info.filePath)
                !file.exists() || fileChecksum(file) != info.hash
            }
            if (invalid.isNotEmpty()) failedDownloadsState.postValue(FileBatch(invalid))
            // Posted false whenever at least one file is invalid, after that batch has been
            // posted.
            cacheValid.postValue(invalid.isEmpty())
        }
    }
}
