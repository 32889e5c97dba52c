/*
 * Drives the notices element through Samp.sendUI with JSON payloads. It checks the views built for
 * each status, the click sent to the engine, and the removal of the element once the durations
 * pass on the idled main looper. The second test checks that the HUD menu button, hidden while
 * notices show, becomes visible again when they expire. Setup removes every UI element, so each
 * test starts with none shown.
 */
package com.jalvolin.game.gui.notice

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources.ResourceIds
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.NoticeItemBinding
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()

    @Before
    fun setUp() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Without this, elements left from an earlier test would already exist and change the
        // counts and visibility checked below.
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
    }

    @Test
    fun eachStatusShowsItsNoticeAndTheLastOneEndsTheElement() {
        for (status in 0..3) {
            // Status i gets actionId 7i, so the notice with status 3 carries action 73, the number
            // seen in the click line below.
            val json = """{"message":"{FF0000}Уведомление $status","status":$status,"duration":2,"actionId":7$status}"""
            Samp.sendUI(UiElementId.NOTICES.id, 0, json.toByteArray())
        }
        val container = Samp.getUi<Notice>(UiElementId.NOTICES)!!.binding.noticesContainer
        val items = (0..3).map { NoticeItemBinding.bind(container.getChildAt(it)) }
        assertEquals("Уведомление 1", items[1].noticeDescription.text.toString())
        // Statuses 0, 1 and 2 map in order to the success, error and info backgrounds. Status 3
        // has no icon but shows a button.
        listOf(ResourceIds.drawable.notify_successbg, ResourceIds.drawable.notify_errorbg, ResourceIds.drawable.notify_infobg)
            .forEachIndexed { i, icon -> assertEquals(icon, shadowOf(items[i].noticeIc.drawable).createdFromResId) }
        assertEquals(View.GONE, items[3].iconContainer.visibility)
        assertEquals(View.VISIBLE, items[3].notifyBtn1.visibility)

        val mark = engineLines().size
        items[3].notifyBtn1.performClick()
        assertEquals(listOf("sendClick 73 0"), engineLines().drop(mark))
        // Four seconds is longer than the two-second duration, so every notice has expired and the
        // element is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(Samp.isUiExist(UiElementId.NOTICES))
    }

    @Test
    fun theHudHiddenByNoticesInARowComesBackWhenTheyEnd() {
        Samp.sendUI(UiElementId.HUD.id, 6, ByteArray(0))
        repeat(2) { Samp.sendUI(UiElementId.NOTICES.id, 0, """{"message":"Уведомление","status":0,"duration":1}""".toByteArray()) }
        assertEquals(View.INVISIBLE, Samp.hud!!.binding.menuBtn.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, Samp.hud!!.binding.menuBtn.visibility)
    }
}
