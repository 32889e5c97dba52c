/*
 * Opens the radial menu with action 4 and a target id sent as text. It checks that the entries
 * list the vehicle items' titles in order. It then checks that clicking one sends a slash command
 * with the target appended and removes the menu.
 */
package com.jalvolin.game.gui.radialMenu

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadialMenuTest {
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()

    @Test
    fun chosenItemSendsItsCommandForTheTargetAndClosesTheMenu() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
        // The payload is the decimal target id as text; the 15 here reappears as the argument of
        // /trunk.
        Samp.sendUI(UiElementId.RADIAL_MENU.id, 4, "15".toByteArray())
        val menu = Samp.getUi<RadialMenu>(UiElementId.RADIAL_MENU)!!.binding
        val items = menu.radialMenuEntity.children.map { it as TextView }.toList()
        assertEquals(RadialMenu.Companion.VehicleControlItems.entries.map { it.title }, items.map { it.text.toString() })

        val mark = engineLines().size
        items.first { it.text == RadialMenu.Companion.VehicleControlItems.TRUNK.title }.performClick()
        // Half a second of looper time lets posted work, such as the menu closing, run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("sendCommand \"/trunk 15\""), engineLines().drop(mark))
        assertFalse(Samp.isUiExist(UiElementId.RADIAL_MENU))
    }
}
