package com.jalvolin.game.core

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.data.model.ServerInfo
import app.data.repository.PrefsStorage
import app.loadscreen.GameLoadScreen
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SampTest {
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
    }

    @Test
    fun startBuildsSettingsInitsTheEngineAndShowsTheLoadScreen() {
        val app = RuntimeEnvironment.getApplication()
        PrefsStorage.saveCurrentServer(app, ServerInfo("127.0.0.1", "7777", "Test", null, "#FFFFFF", true, null))
        PrefsStorage.saveUserName(app, PersonName("Anna", "Lee", true))
        val before = engineLines().size

        val samp = Robolectric.buildActivity(Samp::class.java).setup().get()

        assertEquals(NetGameSettings("Anna_Lee", "127.0.0.1", 7777), samp.netGameSettings)
        assertTrue(engineLines().drop(before).any { it.startsWith("initSAMP ") })
        val load = Samp.getUi<GameLoadScreen>(UiElementId.GAME_LOAD)!!
        assertEquals("ИДЁТ ЗАГРУЗКА ИГРЫ...", load.binding.gameStatus.text.toString())

        Samp.sendUI(UiElementId.GAME_LOAD.id, 1, "Соединение потеряно".toByteArray())
        assertSame(load, Samp.getUi<GameLoadScreen>(UiElementId.GAME_LOAD))
        assertEquals("Соединение потеряно", load.binding.gameStatus.text.toString())

        Samp.destroyUI(UiElementId.GAME_LOAD.id)
        idle()
        assertFalse(Samp.isUiExist(UiElementId.GAME_LOAD))
        Samp.destroyUI(42)
        assertTrue(ShadowLog.getLogsForTag("Samp").any { it.msg == "Номер UI элемента: 42" })
    }

    @Test
    fun elementsAreHeldOnceAndOnlyMarkedOnesSurviveRemoval() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Samp.sendUI(UiElementId.RECONNECT.id, 0, ByteArray(0))
        val reconnect = Samp.getUi<UiElement<*>>(UiElementId.RECONNECT)!!
        Samp.sendUI(UiElementId.RECONNECT.id, 0, ByteArray(0))
        assertSame(reconnect, Samp.getUi<UiElement<*>>(UiElementId.RECONNECT))
        assertTrue(reconnect.binding.root.isAttachedToWindow)

        Samp.destroyUI(UiElementId.RECONNECT.id)
        idle()
        assertFalse(Samp.isUiExist(UiElementId.RECONNECT))
        assertFalse(reconnect.binding.root.isAttachedToWindow)
        assertNotSame(reconnect, Samp.getUi<UiElement<*>>(UiElementId.RECONNECT))

        val hud = Samp.getUi<UiElement<*>>(UiElementId.HUD)!!
        Samp.destroyUI(UiElementId.HUD.id)
        idle()
        assertSame(hud, Samp.getUi<UiElement<*>>(UiElementId.HUD))
    }
}
