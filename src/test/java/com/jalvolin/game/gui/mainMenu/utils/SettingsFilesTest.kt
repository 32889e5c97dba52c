/*
 * Checks how the settings helpers turn JSON files under the external files directory into engine
 * calls, seen through the lines of the file named by the ENGINE_LOG environment variable. Each
 * test starts from an empty SAMP folder, so the first load has to write the defaults. A test
 * counts the log lines before an action and then looks only at the lines added after it.
 */
package com.jalvolin.game.gui.mainMenu.utils

import androidx.appcompat.app.AppCompatActivity
import app.anim.parseJson
import app.settings.GameSetting
import app.settings.OnFootControlButton
import app.settings.SettingCategory
import app.settings.WidgetId
import com.jalvolin.game.core.Samp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFilesTest {
    /**
     * ENGINE_LOG must be set, because File rejects a null path with a NullPointerException when
     * the test class is built.
     */
    private val log = File(System.getenv("ENGINE_LOG"))
    /**
     * A missing log reads as no lines, so a count taken before the first write is zero.
     */
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()
    private lateinit var dir: File

    @Before
    fun setUp() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dir = File(Samp.activity.getExternalFilesDir(null), "SAMP")
        // Removing the folder makes every test begin with no saved files, whatever an earlier test
        // wrote.
        dir.deleteRecursively()
    }

    @Test
    fun missingFilesAreWrittenFromDefaultsAndSavedValuesReachTheEngine() {
        var before = engineLines().size
        SettingMenuUtil.applySettingsToGame()
        assertTrue(File(dir, SettingMenuUtil.GAME_SETTINGS_FILE).exists())
        // Only lines added since the count before the call are checked, so older engine lines
        // can't satisfy the assertions.
        var sent = engineLines().drop(before)
        assertTrue(sent.contains("updateMenuParam ${GameSetting.BRIGHTNESS.ordinal} 50"))
        assertTrue(sent.contains("updateMenuParam ${GameSetting.FPS_LIMIT.ordinal} 60"))

        SettingMenuUtil.setParamValue(SettingCategory.GAME, GameSetting.FPS_LIMIT, 90)
        before = engineLines().size
        SettingMenuUtil.applySettingsToGame()
        sent = engineLines().drop(before)
        assertTrue(sent.contains("updateMenuParam ${GameSetting.FPS_LIMIT.ordinal} 90"))
    }

    @Test
    fun aButtonWithAWidthBelowOneIsSentAt24AndSavedSoInTheFile() {
        val file = File(dir, "${SettingGameButtonUtil.ON_FOOT_CONTROL_BUTTON}.json")
        SettingGameButtonUtil.loadJsonFromFile(SettingGameButtonUtil.ON_FOOT_CONTROL_BUTTON)
        // Replaces only the first 28.0 width in the saved JSON with 0.5. The assertions below
        // expect that entry to be the sprint button's.
        file.writeText(file.readText().replaceFirst("\"width\":28.0", "\"width\":0.5"))
        val before = engineLines().size

        SettingGameButtonUtil.loadDefaultSetting()

        val sprint = file.readText().parseJson(OnFootControlButton::class.java).sprint
        assertEquals(24f, sprint.width)
        assertTrue(engineLines().drop(before).any {
            // Only the button id at the start and the two trailing 24 fields are fixed; the fields
            // between them may hold anything.
            it.startsWith("updateGameButton ${WidgetId.WIDGET_BUTTON_SPRINT.value} ") && it.endsWith(" 24 24")
        })
    }
}
