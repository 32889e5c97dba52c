/*
 * Checks that the game-file check reports only files that are absent or whose contents differ. The
 * API URL points at a LauncherServer serving stubs/server/data on a free local port. Each check
 * starts the runner, then builds and runs the service the runner asked to start. It then pumps the
 * main looper until the callback delivers a list or ten seconds pass, and returns the reported
 * paths.
 */
package com.jalvolin.launcher.services

import android.os.Looper
import app.core.FileCheckRunner
import app.data.model.FileInfo
import java.io.File
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LauncherServer

@RunWith(RobolectricTestRunner::class)
class FileCheckServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    // Runs the check as the splash does; the service the runner starts is run here as Android would.
    private fun check(): List<String> {
        var result: List<FileInfo>? = null
        // The callback sets result, which stays null until the check's outcome reaches the main
        // thread.
        FileCheckRunner.checkFiles(app) { result = it }
        val intent = shadowOf(app).nextStartedService
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(FileCheckService::class.java, intent).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        // idleFor runs main-looper tasks due within one second of shadow time, and the sleep lets
        // background work progress between passes. After the deadline, result!! throws if no list
        // arrived.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
            Thread.sleep(50)
        }
        return result!!.map { it.filePath }
    }

    @Test
    fun listsMissingAndChangedFilesOnly() {
        // With nothing written yet, both paths are expected, in this order.
        assertEquals(listOf("data/stand-in.dat", "models/stand-in.txd"), check())

        val gameDir = app.getExternalFilesDir(null)!!
        // The test expects this content to pass the check, so this path drops out of the next
        // list; the texture file gets content that must still be reported as changed.
        File(gameDir, "data/stand-in.dat").apply { parentFile!!.mkdirs() }.writeText("stand-in game data\n")
        File(gameDir, "models/stand-in.txd").apply { parentFile!!.mkdirs() }.writeText("changed texture dictionary\n!")
        assertEquals(listOf("models/stand-in.txd"), check())
    }

    companion object {
        private lateinit var server: LauncherServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the OS pick a free port, and the property must be set before any check
            // so the app's requests reach this server.
            server = LauncherServer(0, Path.of("stubs/server/data"))
            System.setProperty("launcher.api.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
