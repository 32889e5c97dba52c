/*
 * Exercises the game-file download screen against a local LauncherServer. Each test builds the
 * screen with a file list, accepts its first dialog and pumps the main looper until a result
 * appears. Success must start the server list, with every file on disk matching its checksum. A
 * missing file or an unreadable archive must instead show a dialog with a retry or fresh-download
 * button and start nothing.
 */
package com.jalvolin.launcher.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.anim.toJsonString
import app.core.fileChecksum
import app.data.model.FileInfo
import app.data.model.LauncherValues
import app.data.model.LegalDocuments
import app.data.model.LegalInfo
import app.resources.R
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LauncherServer

@RunWith(RobolectricTestRunner::class)
class LoadGameActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each entry gives a path, an expected checksum and two sizes; after the download the
     * checksums are compared using fileChecksum.
     */
    private val files = listOf(
        FileInfo("data/stand-in.dat", "9f99e9c4", 19, 153),
        FileInfo("models/stand-in.txd", "c8413252", 28, 166)
    )

    /**
     * Idles the main looper and sleeps 20 ms in turn until done() holds or ten seconds pass. It
     * returns either way, so callers must assert the outcome.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // Opens the screen with the list and confirms the download in its first dialog.
    private fun download(baseUrl: String, list: List<FileInfo>): LoadGameActivity {
        val values = LauncherValues(LegalInfo(1, "", LegalDocuments("", "")), baseUrl, list, emptyList())
        val intent = Intent(app, LoadGameActivity::class.java)
            .putExtra("values", values).putExtra("JSON_DATA", list.toJsonString())
        val activity = Robolectric.buildActivity(LoadGameActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.accept_btn)!!.performClick()
        return activity
    }

    /**
     * Returns the dialog's description and button text joined by a slash, or null when no dialog
     * with a description is shown.
     */
    private fun LoadGameActivity.dialogText(): String? =
        findViewById<TextView>(R.id.description)?.let { "${it.text} / ${findViewById<TextView>(R.id.btn_text)!!.text}" }

    @Test
    fun downloadsUnpacksValidatesAndGoesToTheServerList() {
        val activity = download(server.url() + "files/", files)
        runUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(ChooseServerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        files.forEach { assertEquals(it.hash, fileChecksum(File(app.getExternalFilesDir(null), it.filePath))) }
        assertNull(activity.dialogText())
    }

    @Test
    fun aFailedDownloadOffersARetryOfTheFailedFilesOnly() {
        // The extra entry isn't on the server, so its 500-byte size is reported as 500.0 B in the
        // failure text.
        val activity = download(server.url() + "files/", files + FileInfo("data/absent.dat", "0", 1, 500))
        runUntil { activity.dialogText() != null }

        assertEquals("Не удалось скачать 500.0 B / Повторить", activity.dialogText())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aCorruptArchiveOffersAFreshDownload() {
        val dir = Files.createTempDirectory("corrupt")
        dir.resolve("data").toFile().mkdirs()
        // 153 bytes of the value 7 form no valid zip, so the download succeeds but unpacking
        // fails.
        Files.write(dir.resolve("data/stand-in.dat.zip"), ByteArray(153) { 7 })
        val corrupt = LauncherServer(0, dir)
        val activity = download(corrupt.url(), files.take(1))
        runUntil { activity.dialogText() != null }
        corrupt.stop()

        assertEquals("Не удалось распаковать некоторые файлы. / Скачать заново", activity.dialogText())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    companion object {
        private lateinit var server: LauncherServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LauncherServer(0, Path.of("stubs/server/data"))
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
