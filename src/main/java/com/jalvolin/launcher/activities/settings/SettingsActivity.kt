/*
 * Runs the launcher's settings screen. It needs a LauncherValues extra, loads the graphic setting
 * parameters from a JSON file under the app's external files directory, and shows them as one
 * quality button. Each press of that button moves to the next preset, writes the whole parameter
 * list back to graphic_settings.json and relabels the button. settingItems must be loaded in
 * onCreate before the label or any click handler reads it; while it is null, the quality reads as
 * 1. The other buttons open links or return to HomeActivity with the same values.
 */
package com.jalvolin.launcher.activities.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import app.anim.ClickHelper.setOnClick
import app.anim.reportException
import app.anim.toJsonString
import app.core.AppUtils
import app.data.model.LauncherValues
import app.data.repository.PrefsStorage
import app.settings.GameSetting
import app.settings.SettingCategory
import app.settings.SettingParam
import com.jalvolin.game.databinding.LauncherSettingsScreenBinding
import com.jalvolin.game.gui.mainMenu.utils.SettingMenuUtil
import com.jalvolin.launcher.activities.BaseActivity
import com.jalvolin.launcher.activities.HomeActivity
import java.io.File
import java.io.IOException

class SettingsActivity : BaseActivity<LauncherSettingsScreenBinding>(LauncherSettingsScreenBinding::inflate, true) {
    companion object {
        /**
         * Finds the parameter whose paramId equals the DISPLAY_SPECIAL_EFFECTS ordinal and returns
         * the value of its first deep. That parameter must have at least one deep. If the list is
         * null or has no such parameter, the result is 1.
         */
        fun SettingsActivity.getGraphicsQuality(): Int {
            settingItems?.forEach { param ->
                if (param.paramId ==
                    GameSetting.DISPLAY_SPECIAL_EFFECTS.ordinal) {
                    val deep = param.deeps[0]
                    return deep.value
                }
            }
            // Without a special effects setting the first variant is assumed
            return 1
        }
        /**
         * Writes under SAMP/ in the external files directory and creates missing parent folders
         * first. An IOException is reported and shown as a toast but not rethrown, so the
         * in-memory settings can differ from the file.
         */
        fun SettingsActivity.saveSettingFile(data: String, fileName: String)
        {
            Log.d("SettingsActivity", "Save $fileName with data: $data")

            val file = File(getExternalFilesDir(null), "SAMP/$fileName")

            file.parentFile?.mkdirs()

            try {
                file.writeText(data)
            } catch (e: IOException) {
                e.reportException()
                Toast.makeText(this, "Не удалось сохранить настройки $fileName", Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Turns each paramId into a GameSetting by ordinal, so a paramId outside the enum's range
         * throws. A matched parameter gets the same value on every deep. Settings missing from the
         * map keep their values, but the whole list is serialized and saved.
         */
        fun SettingsActivity.applyValues(values: Map<GameSetting, Int>) {
            settingItems?.forEach { param ->
                val paramId = GameSetting.entries[param.paramId]
                if (values.containsKey(paramId)) {
                    val value = values[paramId]!!
                    param.deeps.forEach { deep -> deep.value = value }
                }
            }
            // When no settings were loaded, nothing is written.
            settingItems?.let {
                val jsonString = it.toJsonString()

                saveSettingFile(jsonString, "graphic_settings.json")
            }
        }
        /**
         * Reads the quality through the activity argument. Any value other than 1 or 2 gets the
         * third label.
         */
        fun SettingsActivity.updateQualityLabel(binding: LauncherSettingsScreenBinding, activity: SettingsActivity) {
            val label = when (activity.getGraphicsQuality()) {
                1 -> "1 вариант"
                2 -> "2 вариант"
                3 ->  "3 вариант"
                else -> "3 вариант"
            }
            binding.changeGraphicsQuality.setText(label)
        }
    }

    /**
     * Null until onCreate loads the GRAPHIC category.
     */
    private var settingItems: List<SettingParam>? = null
    /**
     * Set only in onCreate, and passed on unchanged to HomeActivity.
     */
    private lateinit var values: LauncherValues

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras, or without a LauncherValues under "values", a RuntimeException is thrown
        // and the screen never opens.
        intent.extras?.apply {
            values = BundleCompat.getSerializable(
                this, "values", LauncherValues::class.java
            ) ?: throw RuntimeException("No values extra passed")

            // Must run before the label is set below, or the label would show the default quality
            // of 1.
            settingItems = loadSettings(SettingCategory.GRAPHIC)

            binding.backButton.setOnClick {
                replaceActivity(HomeActivity::class.java, bundle = Bundle().apply { putSerializable("values", values) })
            }

            binding.contactSupport.setOnClick {
                AppUtils.openUrl(this@SettingsActivity, "https://t.me/example_helpdesk")
            }

            binding.changeGraphicsQuality.apply {
                updateQualityLabel(binding, this@SettingsActivity)
                setOnClick {
                    // Moves through the presets 1 to 2, 2 to 3 and 3 back to 1. For example, at
                    // quality 2 the press saves effects 3, resolution 100 and range 50, so the
                    // next read of deeps[0] gives 3. Any other value saves nothing.
                    when (getGraphicsQuality()) {
                        1 -> {
                            applyValues(
                                mapOf(
                                    GameSetting.DISPLAY_SPECIAL_EFFECTS to 2,
                                    GameSetting.RESOLUTION to 80,
                                    GameSetting.DRAWING_RANGE to 50
                                )
                            )
                        }

                        2 -> {
                            applyValues(
                                mapOf(
                                    GameSetting.DISPLAY_SPECIAL_EFFECTS to 3,
                                    GameSetting.RESOLUTION to 100,
                                    GameSetting.DRAWING_RANGE to 50
                                )
                            )
                        }

                        3 -> {
                            applyValues(
                                mapOf(
                                    GameSetting.DISPLAY_SPECIAL_EFFECTS to 1,
                                    GameSetting.RESOLUTION to 50,
                                    GameSetting.DRAWING_RANGE to 50
                                )
                            )
                        }
                    }
                    // Runs after applyValues so the label reads the updated in-memory value.
                    updateQualityLabel(binding, this@SettingsActivity)
                }
            }

            binding.linkVk.setOnClick {
                AppUtils.openUrl(this@SettingsActivity, "https://project.example/vk_pr")
            }

            binding.linkTg.setOnClick {
                AppUtils.openUrl(this@SettingsActivity, "https://t.me/example_assistant")
            }

            binding.legal.setOnClick {
                // The terms and privacy links come from the passed-in values, not from fixed
                // strings.
                AppUtils.openUrl(this@SettingsActivity, values.legalInfo.documents.termsUrl)
            }

            binding.privacy.setOnClick {
                AppUtils.openUrl(this@SettingsActivity, values.legalInfo.documents.privacyUrl)
            }

            // The nickname field shows the stored user name after toKey converts it.
            PrefsStorage.loadUserName(this@SettingsActivity).toKey().let {
                binding.nickname.setText(it)
            }
        } ?: throw RuntimeException("No values extra passed")
    }

    /**
     * If the file is missing, it is seeded with SettingMenuUtil's default JSON first. If that
     * write fails, the read below also fails, because the file still does not exist, and the
     * defaults are returned. Either way the caller gets a JSON string.
     */
    private fun readSettingFile(fileName: String): String {
        val file = File(getExternalFilesDir(null), "SAMP/$fileName")

        if (!file.exists()) {
            val json = SettingMenuUtil.getJsonForFile(fileName)

            file.apply {
                parentFile?.mkdirs()
                try {
                    writeText(json)
                } catch (e: IOException) {
                    e.reportException()
                }
            }
        }

        return try {
            file.readText()
        } catch (e: IOException) {
            e.reportException()
            SettingMenuUtil.getJsonForFile(fileName)
        }
    }

    /**
     * The when is exhaustive, so every SettingCategory must map to a file name.
     */
    private fun loadSettings(category: SettingCategory): List<SettingParam> {
        val fileName = when (category) {
            SettingCategory.CONTROL -> "control_settings.json"
            SettingCategory.GRAPHIC -> "graphic_settings.json"
            SettingCategory.AUDIO -> "audio_settings.json"
            SettingCategory.GAME -> "game_settings.json"
            SettingCategory.PERSONALIZATION -> "personalization_settings.json"
        }

        val json = readSettingFile(fileName)
        return SettingMenuUtil.parseParams(json, category)
    }

    private fun showResetMessage() {
        Toast.makeText(this, "Настройки сброшены!", Toast.LENGTH_SHORT).show()
    }


    /**
     * Shares the first log file that exists in the external files directory through a chooser. It
     * uses a content URI rather than a file path, so the receiving app needs the read grant.
     */
    private fun shareLogFile() {
        val base = getExternalFilesDir(null)
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (base == null) {
            Toast.makeText(this, "Отказано в доступе", Toast.LENGTH_SHORT).show()
            return
        }

        val logFile = arrayOf("logcat.txt").map { File(base, it) }.firstOrNull { it.exists() }
        if (logFile == null) {
            Toast.makeText(this, "Журнал не найден", Toast.LENGTH_SHORT).show()
            return
        }

        // The authority must match a FileProvider declared for this package, and the file must lie
        // inside that provider's configured paths.
        val fileUri = FileProvider.getUriForFile(
            this,
            "${packageName}.provider",
            logFile
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // Lets the receiving app open the content URI without holding storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooser = Intent.createChooser(shareIntent, "Отправить логи")
        try {
            startActivity(chooser)
        } catch (ex: ActivityNotFoundException) {
            ex.reportException()
            Toast.makeText(this, "Нет приложения для отправки журнала", Toast.LENGTH_SHORT).show()
        }
    }


}
