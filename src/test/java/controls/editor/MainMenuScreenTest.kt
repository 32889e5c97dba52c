/*
 * Exercises the in-game main menu under Robolectric, where engine calls appear as text lines in
 * the file named by ENGINE_LOG. Before each test, openMenu removes leftover UI, stores a current
 * server and sets up Samp with player 7. It then notes how many log lines exist and sends the
 * MAIN_MENU UI event, so assertions look only at lines after that mark. The tests cover HUD and
 * player toggling, the player list, leftover timer threads and the order of the report command.
 * They also cover settings written to the SAMP JSON files, dragging and pinching control buttons,
 * camera height and the command lists.
 */
package controls.editor

import android.os.Looper
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.anim.parseJson
import app.anim.parseJsonArray
import app.data.model.ServerInfo
import app.data.repository.PrefsStorage
import app.settings.GameSetting
import app.settings.OnFootControlButton
import app.settings.OnVehicleControlButton
import app.settings.SettingParam
import app.settings.WidgetId
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.CommandsMenuLayoutBinding
import com.jalvolin.game.databinding.ControlSettingsLayoutBinding
import com.jalvolin.game.databinding.MainMenuCommandItemBinding
import com.jalvolin.game.databinding.SettingsMenuItemBinding
import com.jalvolin.game.databinding.SettingsMenuLayoutBinding
import com.jalvolin.game.gui.tab.Tab
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuScreenTest {
    /**
     * System.getenv gives null when ENGINE_LOG is unset, and File then throws, so the variable
     * must be set for this class to run.
     */
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()
    /**
     * Runs main-looper tasks due within the next 500 ms of shadow time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    private fun sampFile(name: String) = File(Samp.activity.getExternalFilesDir(null), "SAMP/$name")
    private lateinit var menu: MainMenuScreen
    /**
     * Log line count before the menu opened; drop(mark) keeps only the engine calls made by the
     * current test.
     */
    private var mark = 0

    /**
     * Scrolls first so the row gets laid out; the !! fails if the holder is still not bound after
     * idling.
     */
    private fun RecyclerView.row(pos: Int): View =
        run { scrollToPosition(pos); idle(); findViewHolderForAdapterPosition(pos)!!.itemView }

    @Before
    fun openMenu() {
        // Samp is used through class-level members that outlive one activity, so every UI element
        // left by an earlier test is removed first.
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
        val server = ServerInfo("127.0.0.1", "7777", "Test Server", null, "FF8800", true, null)
        PrefsStorage.saveCurrentServer(RuntimeEnvironment.getApplication(), server)
        Robolectric.buildActivity(Samp::class.java).setup()
        Samp.setPlayerData(7, "Tester")
        idle()
        mark = engineLines().size
        // The menu is opened with an empty payload and then fetched from Samp, failing if it was
        // not created.
        Samp.sendUI(UiElementId.MAIN_MENU.id, 0, ByteArray(0))
        idle()
        menu = Samp.getUi<MainMenuScreen>(UiElementId.MAIN_MENU)!!
    }

    @Test
    fun menuShowsPlayerAndServerHidesTheHudAndPlayRestoresIt() {
        val hud = Samp.hud!!
        assertEquals("Tester", menu.binding.playerName.text.toString())
        assertEquals("ID 7", menu.binding.playerId.text.toString())
        assertEquals("Test Server", menu.binding.serverName.text.toString())
        assertEquals(View.GONE, hud.binding.hud.visibility)
        val radar = WidgetId.WIDGET_RADAR.value
        // Opening must take control from the player (togglePlayer 1) and hide the radar widget by
        // its id.
        assertTrue(engineLines().drop(mark).containsAll(listOf("togglePlayer 1", "hideWidget $radar")))

        menu.binding.playBtn.performClick()
        idle()
        assertFalse(Samp.isUiExist(UiElementId.MAIN_MENU))
        assertEquals(View.VISIBLE, hud.binding.hud.visibility)
        assertTrue(engineLines().drop(mark).containsAll(listOf("togglePlayer 0", "showWidget $radar")))

        // An open player list is closed by the menu, and opens again once the menu is left.
        Samp.sendUI(UiElementId.TAB.id, 0, ByteArray(0))
        Samp.sendUI(UiElementId.MAIN_MENU.id, 0, ByteArray(0))
        idle()
        // A null parent means the player list's view is detached while the menu is open.
        assertNull(Tab.binding.root.parent)
        Samp.getUi<MainMenuScreen>(UiElementId.MAIN_MENU)!!.binding.playBtn.performClick()
        idle()
        Samp.sendUI(UiElementId.TAB.id, 0, ByteArray(0))
        idle()
        assertNotNull(Tab.binding.root.parent)
    }

    @Test
    fun reopeningTheMenuLeavesNoTimerThreadBehind() {
        val threads = Thread.activeCount()
        repeat(5) {
            Samp.getUi<MainMenuScreen>(UiElementId.MAIN_MENU)!!.binding.playBtn.performClick()
            idle()
            Samp.sendUI(UiElementId.MAIN_MENU.id, 0, ByteArray(0))
            idle()
        }
        // Five open and close rounds may add at most two threads; leaving one thread per round
        // would reach five and fail.
        assertTrue(Thread.activeCount() < threads + 3)
    }

    @Test
    fun reportSendsTheCommandBeforeTheMenuCloses() {
        menu.binding.reportBtn.performClick()
        idle()
        val sent = engineLines().drop(mark)
        // indexOf gives -1 if the command was never sent, which falls outside the range. Otherwise
        // the command must come before the last togglePlayer 0 that returns control.
        assertTrue(sent.indexOf("sendCommand \"/report\"") in 0 until sent.lastIndexOf("togglePlayer 0"))
    }

    private fun openSettings(category: Int): SettingsMenuLayoutBinding {
        menu.binding.settingsBtn.performClick()
        idle()
        // The panel's root view is bound as the settings layout, then the category row at the
        // given index is clicked.
        return SettingsMenuLayoutBinding.bind(menu.settingsPanel.getRootView()).also {
            it.categoryRc.row(category).performClick()
            idle()
        }
    }

    @Test
    fun seekBarAndCheckboxChangesReachTheEngineAndTheFileAndDefaultsResetIt() {
        // In category row 2, row 0 holds the brightness seek bar and row 1 the three-way checkbox.
        val settings = openSettings(2)
        val brightness = SettingsMenuItemBinding.bind(settings.settingsRc.row(0)).settingsMenuSeekBar
        // The listener is taken from the shadow; calling progress and then stop-tracking acts like
        // a user drag ending at 70.
        shadowOf(brightness).onSeekBarChangeListener.run {
            onProgressChanged(brightness, 70, true)
            onStopTrackingTouch(brightness)
        }
        SettingsMenuItemBinding.bind(settings.settingsRc.row(1)).settingsMenuCheckboxThird.performClick()
        val saved = { sampFile("graphic_settings.json").readText().parseJsonArray(SettingParam::class.java) }
        // Progress 70 is expected to reach the engine as 35 for parameter 4, half the stored
        // value; the third box of parameter 5 sends 3.
        assertTrue(engineLines().drop(mark).containsAll(listOf("updateMenuParam 4 35", "updateMenuParam 5 3")))
        assertEquals(70, saved()[0].deeps[0].value)
        assertEquals(listOf(false, false, true), saved()[1].deeps.map { it.isActive })

        // Defaults must restore brightness 100 and make the second box the active one.
        settings.defaultSettings.performClick()
        assertEquals(100, saved()[0].deeps[0].value)
        assertEquals(listOf(false, true, false), saved()[1].deeps.map { it.isActive })
    }

    private fun dragToTheMiddle(button: View, root: View) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // Every event sits at half the root's width and y 100, so DOWN, MOVE and UP drop the
            // button at the horizontal middle.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, root.width / 2f, 100f, 0))
        }
    }

    @Test
    fun aDraggedButtonIsSavedInTheEngineSpaceAndToItsFile() {
        val settings = openSettings(1)
        // "НАСТРОЙКА УПРАВЛЕНИЯ", then "УПРАВЛЕНИЕ ПЕШКОМ"
        repeat(2) { settings.settingsRc.row(0).performClick(); idle() }
        val editor = ControlSettingsLayoutBinding.bind(settings.root.getChildAt(settings.root.childCount - 1))
        // The aim button is taken by position, sixth from the last child, so any change in the
        // editor's child order breaks this lookup.
        val aim = editor.root.getChildAt(editor.root.childCount - 6)
        dragToTheMiddle(aim, editor.root)
        editor.saveBtn.performClick()
        val id = WidgetId.WIDGET_ENTER_TARGETING.value
        val sent = engineLines().drop(mark).last { it.startsWith("updateGameButton $id ") }.split(" ")
        val saved = sampFile("on_foot_settings.json").readText().parseJson(OnFootControlButton::class.java)
        // Fields 2 and 3 of the sent line are x and y; a drop at the middle must come out near
        // 320, and the file must hold the same values.
        assertEquals(320f, sent[2].toFloat(), 1f)
        assertEquals(saved.enterAim.x, sent[2].toFloat(), 0.01f)
        assertEquals(saved.enterAim.y, sent[3].toFloat(), 0.01f)

        // "УПРАВЛЕНИЕ В АВТО": the nitro button, added last, is sent on save too, and pinching it
        // outward at the zoom's upper limit still grows it.
        settings.settingsRc.row(1).performClick()
        idle()
        // The nitro width is read from its file before the pinch so the sent width can be compared
        // with it.
        val width = sampFile("on_vehicle_settings.json").readText().parseJson(OnVehicleControlButton::class.java).nitro.width
        dragToTheMiddle(editor.root.getChildAt(editor.root.childCount - 1), editor.root)
        // Both values are set to 5 so the pinch begins with the zoom already at 5.
        ControlLayoutEditor.scale = 5f
        ControlLayoutEditor.baseScale = 5f
        pinchOut(editor.root.getChildAt(editor.root.childCount - 1))
        editor.saveBtn.performClick()
        val nitro = engineLines().drop(mark).last { it.startsWith("updateGameButton ${WidgetId.WIDGET_NITRO.value} ") }.split(" ")
        assertEquals(320f, nitro[2].toFloat(), 1f)
        // Field 4 of the line is the width, which must be exactly one above the width read before
        // the pinch.
        assertEquals(width + 1, nitro[4].toFloat(), 0.01f)
    }

    private fun pinchOut(button: View) {
        // Two finger pointers with ids 0 and 1. touch builds an event whose pointers lie span
        // apart on x at y 100.
        val pointers = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun touch(action: Int, span: Float, count: Int = 2) = button.dispatchTouchEvent(MotionEvent.obtain(
            0, 0, action, count, pointers, Array(count) { MotionEvent.PointerCoords().apply { x = 100f + it * span; y = 100f } },
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
        touch(MotionEvent.ACTION_DOWN, 0f, 1)
        // The pointer index is shifted into the action's high bits, making this the second finger
        // going down 400 away from the first.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400f)
        // Spans of 600, 800 and 1000 keep widening the gap for an outward pinch; no UP is ever
        // sent.
        for (span in listOf(600f, 800f, 1000f)) touch(MotionEvent.ACTION_MOVE, span)
    }

    @Test
    fun theMediumCameraHeightSendsItsOwnValue() {
        // In category row 4, row 0 is camera height; its middle box must send value 1.
        SettingsMenuItemBinding.bind(openSettings(4).settingsRc.row(0)).settingsMenuCheckboxSecond.performClick()
        assertTrue(engineLines().drop(mark).contains("updateMenuParam ${GameSetting.CAMERA_HEIGHT.value} 1"))
    }

    @Test
    fun eachCommandCategoryShowsItsOwnCommands() {
        menu.binding.commandsBtn.performClick()
        idle()
        val commands = CommandsMenuLayoutBinding.bind(menu.commandsPanel.getRootView())
        // Each pair, by category index, gives the first command shown and the number of commands.
        // "/r" leads two categories with different counts, so the count tells them apart.
        listOf(
            "/healme" to 25, "/hi" to 8, "/change" to 10, "/fam" to 5, "/rob" to 11, "/f" to 15,
            "/r" to 7, "/sethpprice" to 10, "/r" to 27, "/gov" to 10, "/news" to 8, "/race" to 23
        ).forEachIndexed { category, firstAndCount ->
            commands.categoryRc.row(category).performClick()
            idle()
            val first = MainMenuCommandItemBinding.bind(commands.commandsRc.row(0)).commandName.text.toString()
            assertEquals(firstAndCount, first to commands.commandsRc.adapter!!.itemCount)
        }
    }
}
