/*
 * Checks the splash screen's startup tasks, which set the status text one after another, against a
 * local LauncherServer. The first test replaces the legal and server services with fixed answers,
 * so the run gets as far as the game-file list, where the server's answer is refused. The second
 * test keeps the real services and stops at the first task. A refusal is detected from a
 * SplashActivity log entry starting with Error occurred, and in both tests no activity is started.
 */
package com.jalvolin.launcher.activities

import android.os.Looper
import androidx.core.widget.doAfterTextChanged
import api.InfoService
import api.OnlineService
import app.data.model.ApiResponse
import app.data.model.LegalDocuments
import app.data.model.LegalInfo
import app.data.model.OnlineState
import app.data.model.ServerInfo
import com.jalvolin.launcher.Launcher
import com.jalvolin.onl.activities.UpdateSiteSplashActivity
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.LauncherServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * ShadowLog keeps the messages logged under each tag, so this becomes true once the screen
     * logs a failure.
     */
    private fun refused() = ShadowLog.getLogsForTag("SplashActivity").any { it.msg.startsWith("Error occurred") }

    @Test
    fun runsTheTasksInOrderAndStopsOnTheRefusedOne() {
        // Legal info and servers are given as the signed services would return them; the game-file
        // task then asks the stand-in, whose unsigned answer the signature check refuses.
        Launcher.infoService = object : InfoService {
            override suspend fun getLegalInfo() =
                ApiResponse("ok", "", LegalInfo(1, "2024-01-01", LegalDocuments("https://a.example", "https://p.example")))
        }
        Launcher.onlineService = object : OnlineService {
            override suspend fun getServers() =
                ApiResponse("ok", "", listOf(ServerInfo("127.0.0.1", "7777", "One", OnlineState(1, 10), "FF8000", true, null)))
        }
        val shown = mutableListOf<String>()
        val controller = Robolectric.buildActivity(UpdateSiteSplashActivity::class.java).create()
        // The listener is added after create() and before start(), so every status text set from
        // start() onward is recorded.
        controller.get().binding.statusText.doAfterTextChanged { shown += it.toString() }
        controller.start().resume().visible()
        runUntil(::refused)

        assertEquals(
            listOf(
                "Загрузка пользовательского соглашения", "Загрузка списка серверов",
                "Загрузка иконок серверов", "Получение списка игровых файлов"
            ),
            shown.distinct()
        )
        assertEquals("Получение списка игровых файлов", controller.get().binding.statusText.text.toString())
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aRefusedFirstCallLeavesItOnTheFirstText() {
        // With the real info service the first call is refused, so the text never moves past the
        // first task.
        val activity = Robolectric.buildActivity(UpdateSiteSplashActivity::class.java).setup().get()
        runUntil(::refused)
        assertEquals("Загрузка пользовательского соглашения", activity.binding.statusText.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    companion object {
        private lateinit var server: LauncherServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LauncherServer(0, Path.of("stubs/server/data"))
            System.setProperty("launcher.api.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
