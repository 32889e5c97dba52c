/*
 * Tests the update dialog on the home activity, mostly with version answers injected into its
 * updateService field. open commits an accepted terms version, creates the activity and swaps in
 * the given answer before start. It then idles until the service has been asked, plus a short
 * settle. The cases are an up-to-date version with no dialog, a newer one with no downloaded file,
 * and a downloaded APK whose checksum and version match or not. A final case has the activity's
 * own service talk to the LauncherServer, whose unsigned answer must be rejected.
 */
package com.jalvolin.onl.activities

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.fileChecksum
import app.data.model.LauncherValues
import app.data.model.LegalDocuments
import app.data.model.LegalInfo
import app.resources.R
import app.update.ActualPackageInfo
import app.update.UpdateService
import java.io.File
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.LauncherServer

@RunWith(RobolectricTestRunner::class)
class UpdateSiteHomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val apk = File(app.getExternalFilesDir(null), "downloads/launcher.apk")

    /**
     * Polls for up to ten seconds, running queued main-looper tasks. It idles once more after the
     * condition holds or time runs out, so tasks posted by the last step also run.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Opens home with the terms accepted; a given answer stands in for the signed service's.
    private fun open(answer: ActualPackageInfo?): UpdateSiteHomeActivity {
        // The stored SignedVersion 1 matches the version 1 in the LegalInfo passed below.
        app.getSharedPreferences("Legal", 0).edit().putInt("SignedVersion", 1).commit()
        val values = LauncherValues(LegalInfo(1, "", LegalDocuments("", "")), "", emptyList(), emptyList())
        val intent = Intent(app, UpdateSiteHomeActivity::class.java).putExtra("values", values)
        val controller = Robolectric.buildActivity(UpdateSiteHomeActivity::class.java, intent).create()
        // With no answer the activity keeps its own service and there is nothing to wait for;
        // otherwise asked becomes true once fetchActualInfo is called.
        var asked = answer == null
        // The field is replaced by reflection after create() but before start(), so the later
        // lifecycle steps see the replacement.
        if (answer != null) UpdateSiteHomeActivity::class.java.getDeclaredField("updateService").apply { isAccessible = true }
            .set(controller.get(), object : UpdateService {
                override suspend fun fetchActualInfo() = answer.also { asked = true }
            })
        controller.start().resume().visible()
        idle { asked }
        // One extra pass that sleeps 200 ms and then idles, letting work that follows the answer
        // settle.
        idle { Thread.sleep(200); true }
        return controller.get()
    }

    /**
     * Only the version code and hash vary; the name is 2.0 and the download link is fixed.
     */
    private fun info(versionCode: Int, hash: String) =
        ActualPackageInfo(hash, "2.0", versionCode, 0, "launcher.apk", "https://example.test/launcher.apk")

    private fun UpdateSiteHomeActivity.confirm(): Intent {
        findViewById<View>(R.id.pop_up_btn)!!.performClick()
        // Clicking the dialog button must finish the activity; the intent it started is returned
        // for checking.
        assertEquals(true, isFinishing)
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun anUpToDateVersionShowsNoDialog() {
        // Version code 1 named 1.0 counts as current here, so no description view may exist.
        assertNull(open(info(1, "0").copy(versionName = "1.0")).findViewById<TextView>(R.id.description))
    }

    @Test
    fun aNewerVersionWithoutAVerifiedFileOpensTheLink() {
        // No APK was written, so confirming must open the download link rather than an installer.
        assertEquals("https://example.test/launcher.apk", open(info(2, "0")).confirm().dataString)
    }

    @Test
    fun aMatchingFileIsInstalledAndAMismatchingOneDeleted() {
        apk.parentFile!!.mkdirs()
        apk.writeText("apk")
        // The package manager is told the archive has version code 2, matching info(2, ...); with
        // the file's own checksum, confirming must start an install through the provider URI.
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply { versionCode = 2 })
        val install = open(info(2, fileChecksum(apk))).confirm()
        assertEquals("application/vnd.android.package-archive" to "content://com.jalvolin.game.provider/downloads/launcher.apk",
            install.type to install.dataString)

        // Same checksum but version code 3 no longer matches the archive's code 2, so the file
        // must be deleted and the link opened.
        assertEquals("https://example.test/launcher.apk", open(info(3, fileChecksum(apk))).confirm().dataString)
        assertFalse(apk.exists())
    }

    @Test
    fun theStandInsUnsignedAnswerIsRefused() {
        val activity = open(null)
        // Waits for the first log under HomeSite; exactly one message with the expected prefix
        // must appear, and no dialog.
        idle { ShadowLog.getLogsForTag("HomeSite").isNotEmpty() }
        assertEquals(1, ShadowLog.getLogsForTag("HomeSite").count { it.msg.startsWith("Не удалось получить информацию об обновлениях") })
        assertNull(activity.findViewById<TextView>(R.id.description))
    }

    companion object {
        private lateinit var server: LauncherServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LauncherServer(0, Path.of("stubs/server/data"))
            // Set once before all tests, so the activity's own service in the last case reaches
            // this server.
            System.setProperty("launcher.api.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
