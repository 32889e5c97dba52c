/*
 * Drives the launcher's settings screen under Robolectric. A saved name must appear as the
 * nickname, and each click on the graphics-quality button must advance the preset label and
 * rewrite the game's graphic settings file. The activity starts from an intent carrying a
 * LauncherValues extra. After every click the test reads the JSON back through
 * SettingMenuUtil.parseParams and checks two of its parameters.
 */
package com.jalvolin.launcher.activities.settings

import android.content.Intent
import app.data.model.LauncherValues
import app.data.model.LegalDocuments
import app.data.model.LegalInfo
import app.data.repository.PrefsStorage
import app.settings.GameSetting
import app.settings.SettingCategory
import com.jalvolin.game.core.PersonName
import com.jalvolin.game.gui.mainMenu.utils.SettingMenuUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsNicknameAndCyclesTheGraphicsPresetInTheGameFile() {
        // The name is saved before the activity is built so the screen can read it on setup; the
        // expected nickname joins first and last name with an underscore.
        PrefsStorage.saveUserName(app, PersonName("Anna", "Lee", true))
        val values = LauncherValues(LegalInfo(1, "", LegalDocuments("", "")), "", emptyList(), emptyList())
        val intent = Intent(app, SettingsActivity::class.java).putExtra("values", values)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // The file is only read after a click, so the test does not depend on it existing before
        // the first one.
        val file = File(app.getExternalFilesDir(null), "SAMP/graphic_settings.json")

        assertEquals("Anna_Lee", activity.binding.nickname.text.toString())
        assertEquals("1 вариант", activity.binding.changeGraphicsQuality.text.toString())
        // Three clicks step through presets 2, 3 and back to 1, each with its expected
        // special-effects level and resolution. For example, the second click expects effects 3
        // and resolution 100. Ending on the first label checks the wrap-around.
        for ((label, effects, resolution) in listOf(Triple("2 вариант", 2, 80), Triple("3 вариант", 3, 100), Triple("1 вариант", 1, 50))) {
            activity.binding.changeGraphicsQuality.performClick()
            assertEquals(label, activity.binding.changeGraphicsQuality.text.toString())
            val saved = SettingMenuUtil.parseParams(file.readText(), SettingCategory.GRAPHIC)
            // A setting is found by matching paramId to the enum's ordinal, and its value is taken
            // from the first deep entry; first throws if the file lacks that parameter.
            fun value(setting: GameSetting) = saved.first { it.paramId == setting.ordinal }.deeps[0].value
            assertEquals(effects to resolution, value(GameSetting.DISPLAY_SPECIAL_EFFECTS) to value(GameSetting.RESOLUTION))
        }
    }
}
