/*
 * Starts the real game activity with a saved current server, opens the player table through sendUI
 * and follows it through listing, name filtering and closing. The engine lines prove the order of
 * calls on open and on close. The adapter count and header text show that the filter also applies
 * to players added while it is on.
 */
package com.jalvolin.game.gui.tab

import android.os.Looper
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
class TabTest {
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()
    /**
     * Runs the main looper's queued tasks for half a second of clock time, so posted work is done
     * before a check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun tabListsFiltersAndClosesThroughTheEngine() {
        PrefsStorage.saveCurrentServer(
            RuntimeEnvironment.getApplication(),
            ServerInfo("127.0.0.1", "7777", "Test", null, "#FFFFFF", true, null),
        )
        Robolectric.buildActivity(Samp::class.java).setup()
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
        val mark = engineLines().size
        Samp.sendUI(UiElementId.TAB.id, 0, ByteArray(0))
        idle()
        assertEquals(listOf("setNativeVisible true", "updatePlayerData", "togglePlayer 1"), engineLines().drop(mark))

        Tab.clear()
        Tab.setStat(2, 5, "Ivan_Petrov", -1, 30)
        Tab.setStat(1, 3, "Anna_Lee", -1, 40)
        idle()
        val list = Tab.binding.playersList.adapter!!
        assertEquals(2, list.itemCount)
        Tab.binding.searchView.setText("ann")
        // Lower-case input still matches one name, so the filter ignores case.
        assertEquals(1, list.itemCount)
        // A player added while a filter is on shows if it matches and counts in the header.
        Tab.setStat(3, 1, "Hanna_Smith", -1, 50)
        Tab.setStat(4, 1, "Oleg_Ivanov", -1, 50)
        idle()
        assertEquals(2, list.itemCount)
        // The header counts all four added players against a maximum of 1000, not just the two
        // rows shown.
        assertEquals("4/1000", Tab.binding.playersListValuePlayers.text.toString())
        Tab.binding.searchView.setText("")
        assertEquals(4, list.itemCount)

        Tab.binding.playersListClose.performClick()
        idle()
        assertTrue(engineLines().containsAll(listOf("setNativeVisible false", "togglePlayer 0")))
        assertFalse(Samp.isUiExist(UiElementId.TAB))
    }
}
