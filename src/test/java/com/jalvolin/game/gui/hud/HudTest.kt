/*
 * Robolectric tests that drive the HUD the way the engine does: Samp.sendUI gets the HUD element
 * id, a message type and a UTF-8 payload, and the tests then check views through Samp.hud's
 * binding. Engine-side calls are read as text lines from the file named by ENGINE_LOG. A test
 * counts those lines before acting and compares only the lines written after that count. setUp
 * gives each test a fresh activity with no UI layouts or dialog left over.
 */
package com.jalvolin.game.gui.hud

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import app.hud.TextureTransmit
import app.keyboard.model.ChatHistoryStore
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.HudChatMessageItemBinding
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HudTest {
    /**
     * System.getenv returns null when ENGINE_LOG is unset, and the File constructor then throws,
     * so every test fails while the class is being built.
     */
    private val log = File(System.getenv("ENGINE_LOG"))
    /**
     * A missing log reads as empty, so a count taken before the engine has written anything is 0.
     */
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()
    /**
     * Advances the Robolectric main looper by 300 ms by default, running whatever was posted or
     * delayed within that window.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun send(type: Int, data: String) = Samp.sendUI(UiElementId.HUD.id, type, data.toByteArray())
    private val hud get() = Samp.hud!!.binding

    @Before
    fun setUp() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Every layout is removed so that a HUD built by an earlier test does not carry its state
        // into this one.
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
        Samp.removeDialog()
    }

    @Test
    fun engineMessagesChangeTheHud() {
        send(0, "50")
        assertEquals("50 ₽", hud.moneyPlusCount.text.toString())
        assertEquals("+", hud.moneyPlusIcon.text.toString())
        send(1, "2")
        assertEquals(View.VISIBLE, hud.starsContainer.visibility)
        send(2, "1")
        assertEquals(View.VISIBLE, hud.gpsIndicator.visibility)
        send(3, "1")
        assertEquals(View.VISIBLE, hud.radarWeapon.visibility)
        assertEquals(View.INVISIBLE, hud.radarCartridgesCount.visibility)
        send(4, "0")
        assertEquals(View.INVISIBLE, hud.radarWeapon.visibility)
        assertEquals(View.INVISIBLE, hud.shopBtn.visibility)
        // Money that arrives after type 4 with "0" must still leave the shop button hidden.
        send(0, "70")
        assertEquals(View.INVISIBLE, hud.shopBtn.visibility)
        send(4, "1")
        assertEquals(View.VISIBLE, hud.radarWeapon.visibility)
        send(5, """{"status":1,"jobName":"Таксист","progress":3,"money":500}""")
        assertEquals(View.VISIBLE, hud.jobLayout.visibility)
        assertEquals("Таксист 3 500", "${hud.jobInfoName.text} ${hud.jobInfoProgressValue.text} ${hud.jobInfoMoneyValue.text}")
        // An unknown type must not throw; the assertions after it check that the HUD still reacts.
        send(99, "")
        send(1, "0")
        idle()
        assertEquals(View.GONE, hud.starsContainer.visibility)
        assertTrue(engineLines().contains("setNativeGreenZone 1"))
    }

    @Test
    fun chatShowsColouredMessagesAndSendsWithTheChatType() {
        send(6, "")
        val hudElement = Samp.hud!!
        repeat(45) { hudElement.addChatMessage("{FF0000}Привет $it") }
        idle()
        // 45 messages were added but 41 are expected, so the list is capped and keeps the newest:
        // position 40 holds message 44.
        assertEquals(41, hud.chatMessages.adapter!!.itemCount)
        val item = hud.chatMessages.findViewHolderForAdapterPosition(40)!!.itemView
        val text = HudChatMessageItemBinding.bind(item).messageText.text as Spanned
        assertEquals("Привет 44", text.toString())
        // The {FF0000} prefix is expected to be stripped from the text and to become an opaque red
        // span, 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), text.getSpans(0, text.length, ForegroundColorSpan::class.java).last().foregroundColor)

        hudElement.setKeyboardType(2)
        hud.chatTypeBtn.performClick()
        idle()
        hud.chatTypes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The chat type at position 1 is expected to put "/n " before what is sent.
        val mark = engineLines().size
        repeat(11) {
            hud.chatInput.setText("привет $it")
            hud.chatInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        assertEquals("sendChatMessage \"/n привет 10\"", engineLines().drop(mark).last())
        val history = ChatHistoryStore.loadHistory()
        // Eleven sends leave ten history entries, newest first, so the oldest is dropped.
        assertEquals(10, history.size)
        assertEquals("/n привет 10", history[0])
    }

    @Test
    fun drawPoolReportsTheClickedTexture() {
        send(6, "")
        val pool = Samp.hud!!.drawPool
        pool.addTexture(5, "", TextureTransmit(10, 20, 100, 50, 1))
        pool.addTexture(6, "", TextureTransmit(300, 20, 100, 50, 0))
        val mark = engineLines().size
        // Each x gets a down and then an up event at y 40. The two textures differ in x and in
        // their last argument, and only id 5 is expected to be reported.
        for (x in listOf(50f, 350f)) for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            pool.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0))
        assertEquals(listOf("handleClick 5"), engineLines().drop(mark))
    }
}
