package alledor

import android.os.Looper
import android.view.View
import app.data.model.ServerInfo
import app.data.repository.PrefsStorage
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameMenuTest {
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun hudMenuButtonOpensTheGameMenuAndATileReachesTheEngine() {
        PrefsStorage.saveCurrentServer(
            RuntimeEnvironment.getApplication(),
            ServerInfo("127.0.0.1", "7777", "Test", null, "#FFFFFF", true, null),
        )
        Robolectric.buildActivity(Samp::class.java).setup()
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
        val hud = Samp.hud!!
        idle()
        val mark = engineLines().size
        hud.binding.menuBtn.performClick()
        idle()
        assertTrue(Samp.isUiExist(UiElementId.GAME_MENU))
        assertEquals(View.GONE, hud.binding.hud.visibility)
        assertTrue(engineLines().drop(mark).contains("togglePlayer 1"))

        val menu = Samp.getUi<GameMenu>(UiElementId.GAME_MENU)!!.binding
        menu.container3.performClick()
        idle()
        val lines = engineLines().drop(mark)
        assertTrue(lines.indexOf("sendMenuClick 2") in 0 until lines.indexOf("togglePlayer 0"))
        assertFalse(Samp.isUiExist(UiElementId.GAME_MENU))
        assertEquals(View.VISIBLE, hud.binding.hud.visibility)
    }
}
