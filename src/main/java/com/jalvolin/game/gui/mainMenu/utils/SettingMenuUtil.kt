/*
 * Keeps five groups of game settings as default lists of SettingParam and stores each group as a
 * JSON file in a SAMP folder under the app's external files directory, found through
 * Samp.activity. A read goes loadCategory, then loadFileContent (which writes the defaults first
 * if the file is missing), then parseParams, then mergeParams against the defaults, and finally
 * saveFile, so every read also rewrites the file. setParamValue, getParamValue and findParam are
 * all built on loadCategory. applySettingsToGame loads four of the groups and hands each active
 * value to native code through updateMenuParam.
 */
package com.jalvolin.game.gui.mainMenu.utils

import android.content.Context
import app.anim.parseJsonArray
import app.anim.reportException
import app.anim.toJsonString
import app.settings.ControlType.*
import app.settings.GameSetting
import app.settings.GameSetting.*
import app.settings.SettingCategory
import app.settings.SettingDeep
import app.settings.SettingParam
import com.jalvolin.game.core.Samp
import com.jalvolin.game.gui.nametag.NametagDrawer
import java.io.File
import java.io.IOException

object SettingMenuUtil {
    /**
     * Each name is resolved as SAMP/<name> under getExternalFilesDir(null), both when reading and
     * when writing.
     */
    const val CONTROL_SETTINGS_FILE = "control_settings.json"
    const val GRAPHIC_SETTINGS_FILE = "graphic_settings.json"
    const val AUDIO_SETTINGS_FILE = "audio_settings.json"
    const val GAME_SETTINGS_FILE = "game_settings.json"
    const val PERSONALIZATION_SETTINGS_FILE = "personalization_settings.json"

    /**
     * In every param, the deeps are its options. For a CHECKBOX there is one deep per choice, and
     * isActive marks the default choice. For a SEEKBAR there is a single deep that holds the value
     * and its min and max. The value of the active deep is what gets stored and sent.
     */
    @JvmField
    val controlParams = listOf(
            SettingParam(
                type = BUTTON,
                title = "НАСТРОЙКА УПРАВЛЕНИЯ",
                deeps = listOf(SettingDeep("", 0)),
            ),
            SettingParam(
                paramId = CONFIGURATION_BY_SENSORS.ordinal,
                type = CHECKBOX,
                title = "НАСТРОЙКА СЕНСОРОВ",
                deeps = listOf(
                    SettingDeep("НИЗКО", 0),
                    SettingDeep("СРЕДНЕ", 1, isActive = true),
                    SettingDeep("ВЫСОКО", 2),
                )
            ),
            SettingParam(
                paramId = TOUCH_STEERING_WHEEL.ordinal,
                type = CHECKBOX,
                title = "УПРАВЛЕНИЕ АВТОМОБИЛЕМ",
                deeps = listOf(
                    SettingDeep("ДЖОЙСТИК", 0, isActive = true),
                    SettingDeep("КНОПКИ", 1),
                )
            ),
            SettingParam(
                paramId = ACCELEROMETER.ordinal,
                type = CHECKBOX,
                title = "АКСЕЛЕРОМЕТР",
                deeps = listOf(
                    SettingDeep("ВЫКЛ.", 0, isActive = true),
                    SettingDeep("ВКЛ.", 1),
                )
            ),
            SettingParam(
                paramId = REVERSE_VIEW.ordinal,
                type = CHECKBOX,
                title = "ПЕРЕВЕРНУТЬ ВИД",
                deeps = listOf(
                    SettingDeep("ВЫКЛ.", 0, isActive = true),
                    SettingDeep("ВКЛ.", 1),
                )
            )
    )

    /**
     * Brightness starts at 100 but is sent halved by applySettingsToGame. The special-effects
     * options carry the values 1 to 3, not 0 to 2.
     */
    @JvmField
    val graphicParams = listOf(
            SettingParam(
                    paramId = BRIGHTNESS.ordinal,
                    type = SEEKBAR,
                    title = "ЯРКОСТЬ",
                    deeps = listOf(SettingDeep("", 100, isActive = true, minValue = 0, maxValue = 100)),
            ),
            SettingParam(
                    paramId = DISPLAY_SPECIAL_EFFECTS.ordinal,
                    type = CHECKBOX,
                    title = "СПЕЦЭФФЕКТЫ",
                    deeps = listOf(
                            SettingDeep("НИЗКИЕ", 1),
                            SettingDeep("СРЕДНИЕ", 2, isActive = true),
                            SettingDeep("ЛУЧШИЕ", 3),
                    )
            ),
            SettingParam(
                    paramId = RESOLUTION.ordinal,
                    type = SEEKBAR,
                    title = "РАЗРЕШЕНИЕ ЭКРАНА",
                    deeps = listOf(SettingDeep("", 80, isActive = true, minValue = 0, maxValue = 100)),
            ),
            SettingParam(
                paramId = DRAWING_RANGE.ordinal,
                type = SEEKBAR,
                title = "ДАЛЬНОСТЬ ПРОРИСОВКИ",
                deeps = listOf(SettingDeep("", 50, isActive = true, minValue = 0, maxValue = 100)),
            ),
            SettingParam(
                paramId = CAR_REFLECTION.ordinal,
                type = CHECKBOX,
                title = "ОТРАЖЕНИЯ НА ТРАНСПОРТЕ",
                deeps = listOf(
                    SettingDeep("ВЫКЛ.", 0, isActive = true),
                    SettingDeep("НИЗКИЕ", 1),
                    SettingDeep("СРЕДНИЕ", 2),
                    SettingDeep("ЛУЧШИЕ", 3),
                )
            ),
            SettingParam(
                paramId = ALL_SHADOW.ordinal,
                type = CHECKBOX,
                title = "КАЧЕСТВО ТЕНЕЙ",
                deeps = listOf(
                    SettingDeep("ВЫКЛ.", 0, isActive = true),
                    SettingDeep("МИНИМАЛЬНОЕ", 1),
                    SettingDeep("ЛУЧШЕЕ", 2),
                )
            )
    )

    /**
     * These seekbars omit the deep title, so they rely on SettingDeep's own default for it.
     */
    @JvmField
    val audioParams = listOf(
            SettingParam(
                paramId = RADIO_SPECIAL_EFFECTS.ordinal,
                type = SEEKBAR,
                title = "СПЕЦЭФФЕКТЫ",
                deeps = listOf(SettingDeep(value = 70, isActive = true, minValue = 0, maxValue = 100)),
            ),
            SettingParam(
                paramId = RADIO_RADIO.ordinal,
                type = SEEKBAR,
                title = "РАДИО",
                deeps = listOf(SettingDeep(value = 70, isActive = true, minValue = 0, maxValue = 100)),
            ),
            SettingParam(
                paramId = SURROUND_SOUND.ordinal,
                type = CHECKBOX,
                title = "ОБЪЕМНЫЙ ЗВУК",
                deeps = listOf(
                    SettingDeep("ВЫКЛ.", 0),
                    SettingDeep("ВКЛ.", 1, isActive = true),
                )
            ),
    )

    /**
     * For vibration, the value is 1 on the "ВЫКЛ." option and 0 on "ВКЛ.", and that inverted value
     * is what native code receives. The FPS seekbar is bounded from 30 to 120 and is marked
     * requiresRestart.
     */
    @JvmField
    val gameParams = listOf(
            SettingParam(
                paramId = CAMERA_HEIGHT.ordinal,
                type = CHECKBOX,
                title = "ВЫСОТА КАМЕРЫ",
                deeps = listOf(
                    SettingDeep("НИЗКО", 0, isActive = true),
                    SettingDeep("СРЕДНЕ", 1),
                    SettingDeep("ВЫСОКО", 2),
                )
            ),
            SettingParam(
                paramId = VIBRATION.ordinal,
                type = CHECKBOX,
                title = "ВИБРАЦИЯ",
                deeps = listOf(
                    SettingDeep("ВЫКЛ.", 1, isActive = true),
                    SettingDeep("ВКЛ.", 0)
                )
            ),
            SettingParam(
                paramId = FPS_LIMIT.ordinal,
                type = SEEKBAR,
                title = "FPS",
                deeps = listOf(SettingDeep("", 60, isActive = true, minValue = 30, maxValue = 120, requiresRestart = true)),
            ),
            SettingParam(
                paramId = GPS_3D_BLIP.ordinal,
                type = CHECKBOX,
                title = "GPS 3D-метка",
                deeps = listOf(
                    SettingDeep("ВЫКЛ.", 0),
                    SettingDeep("ВКЛ.", 1, isActive = true),
                )
            ),
    )

    /**
     * The nickname option values are taken from NametagDrawer.NametagMode ids. applySettingsToGame
     * does not load this group, so it never passes these values to updateMenuParam.
     */
    @JvmField
    val personalizationParams = listOf(
            SettingParam(
                paramId = NICKNAMES_VISUAL.ordinal,
                type = CHECKBOX,
                title = "Оформление никнеймов",
                deeps = listOf(
                    SettingDeep("SAMP", NametagDrawer.NametagMode.SAMP.id),
                    SettingDeep("CRMP", NametagDrawer.NametagMode.CRMP.id, isActive = true),
                    SettingDeep("Отключить", NametagDrawer.NametagMode.NONE.id),
                )
            ),
            SettingParam(
                paramId = KEYBOARD_SETTING.ordinal,
                type = CHECKBOX,
                title = "Выбор клавиатуры",
                deeps = listOf(
                    SettingDeep("SAMP", 0, isActive = true),
                    SettingDeep("CRMP", 1),
                    SettingDeep("Системная", 2),
                )
            ),
    )


    /**
     * Returns the raw file text. A missing file is first created from the defaults. If reading
     * fails, the error is reported and the default JSON is returned instead, so callers get text
     * rather than an exception.
     */
    private fun loadFileContent(fileName: String): String {
        val file = File(Samp.activity.getExternalFilesDir(null), "SAMP/$fileName")

        if (!file.exists()) {
            val content = getJsonForFile(fileName)
            file.parentFile?.mkdirs()
            try {
                file.writeText(content)
            } catch (e: IOException) {
                reportException(e)
            }
        }

        return try {
            file.readText()
        } catch (e: IOException) {
            reportException(e)
            getJsonForFile(fileName)
        }
    }

    /**
     * This when is exhaustive over SettingCategory, so a new category fails to compile until it
     * gets a file name here. It also needs matching branches in saveCategory, getJsonForFile and
     * getParamsForFile.
     */
    private fun getFileName(category: SettingCategory): String {
        return when (category) {
            SettingCategory.CONTROL -> CONTROL_SETTINGS_FILE
            SettingCategory.GRAPHIC -> GRAPHIC_SETTINGS_FILE
            SettingCategory.AUDIO -> AUDIO_SETTINGS_FILE
            SettingCategory.GAME -> GAME_SETTINGS_FILE
            SettingCategory.PERSONALIZATION -> PERSONALIZATION_SETTINGS_FILE
        }
    }

    /**
     * Serializes the in-memory lists held by this object, not the current file contents. Whatever
     * those list objects hold right now replaces the stored file.
     */
    fun saveCategory(category: SettingCategory) {
        when (category) {
            SettingCategory.CONTROL -> saveFile(controlParams.toJsonString(), CONTROL_SETTINGS_FILE)
            SettingCategory.GRAPHIC -> saveFile(graphicParams.toJsonString(), GRAPHIC_SETTINGS_FILE)
            SettingCategory.AUDIO -> saveFile(audioParams.toJsonString(), AUDIO_SETTINGS_FILE)
            SettingCategory.GAME -> saveFile(gameParams.toJsonString(), GAME_SETTINGS_FILE)
            SettingCategory.PERSONALIZATION -> saveFile(personalizationParams.toJsonString(), PERSONALIZATION_SETTINGS_FILE)
        }
    }

    /**
     * Overwrites the whole file. mkdirs runs first because the SAMP folder may not exist yet on a
     * first run. Write errors are reported, not thrown.
     */
    fun saveFile(jsonData: String, fileName: String) {
        val file = File(Samp.activity.getExternalFilesDir(null), "SAMP/$fileName")
        file.parentFile?.mkdirs()
        try {
            file.writeText(jsonData)
        } catch (e: IOException) {
            reportException(e)
        }
    }

    /**
     * Loading already rewrites the file, and a match writes it again. The new value goes onto
     * whichever deep is active; isActive is not moved. If no param has that ordinal, nothing is
     * saved. For example, (GRAPHIC, BRIGHTNESS, 100) sets the single brightness deep to 100.
     */
    fun setParamValue(category: SettingCategory, paramId: GameSetting, value: Int) {
        val params = loadCategory(category)
        val param = params.find { it.paramId == paramId.ordinal }
        param?.apply {
            deeps.find { it.isActive }?.value = value
            saveFile(params.toJsonString(), getFileName(category))
        }
    }

    /**
     * Returns null when the param is absent or when none of its deeps is active. Each call loads,
     * and so rewrites, the category file.
     */
    fun getParamValue(category: SettingCategory, paramId: GameSetting): Int? {
        val param = findParam(category, paramId)
        return param?.let {
            it.deeps.find { it.isActive }?.value
        }
    }

    /**
     * The result has exactly the defaults' entries in the defaults' order, with saved entries
     * taking the place of their defaults. Writing the merged list back drops stale entries from
     * disk and adds new defaults to it.
     */
    fun loadCategory(category: SettingCategory): List<SettingParam> {
        val name = getFileName(category)
        val savedParams = parseParams(loadFileContent(name), category)
        val mergedParams = mergeParams(savedParams, getParamsForFile(name).orEmpty())
        saveFile(mergedParams.toJsonString(), name)
        return mergedParams
    }

    @JvmStatic
    fun applySettingsToGame() {
        // The personalization group is not part of this pass. The other four are sent in the order
        // audio, control, game, graphic.
        val audioSettings = loadCategory(SettingCategory.AUDIO)
        val controlSettings = loadCategory(SettingCategory.CONTROL)
        val gameSettings = loadCategory(SettingCategory.GAME)
        val graphicSettings = loadCategory(SettingCategory.GRAPHIC)
        val combinedSettings = audioSettings + controlSettings + gameSettings + graphicSettings
        combinedSettings.forEach { param ->
            param.deeps.forEach { deep ->
                // One-time reset of brightness to its maximum
                if (param.paramId == GameSetting.BRIGHTNESS.ordinal) {
                    // The flag lives in the private "settings" SharedPreferences under
                    // "maxBrightness". Once it is true, later calls skip this block.
                    val maxBrightnessSet =
                            Samp.activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                                    .getBoolean(
                                            "maxBrightness", false
                                    )
                    if (!maxBrightnessSet) {
                        // Changing the loaded deep lets this same pass send 100 at once.
                        // setParamValue separately writes 100 into the graphic file.
                        deep.value = 100
                        setParamValue(SettingCategory.GRAPHIC, GameSetting.BRIGHTNESS, 100)
                        Samp.activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                                .putBoolean("maxBrightness", true).apply()
                    }
                }

                // Integer division rounds down, so 100 is sent as 50 and 75 is sent as 37.
                if (deep.isActive) {
                    // Brightness is passed to the game at half scale
                    val value = if (param.paramId == GameSetting.BRIGHTNESS.ordinal) deep.value / 2
                    else deep.value
                    // The id passed is the stored paramId, which is a GameSetting ordinal for
                    // every entry that sets one.
                    updateMenuParam(param.paramId, value)
                }
            }
        }
    }

    /**
     * All five branches parse the text as a JSON array of SettingParam, so the category does not
     * change the result.
     */
    fun parseParams(jsonData: String, category: SettingCategory): List<SettingParam> {
        return when (category) {
            SettingCategory.CONTROL -> jsonData.parseJsonArray<SettingParam>()
            SettingCategory.GRAPHIC -> jsonData.parseJsonArray<SettingParam>()
            SettingCategory.AUDIO -> jsonData.parseJsonArray<SettingParam>()
            SettingCategory.GAME -> jsonData.parseJsonArray<SettingParam>()
            SettingCategory.PERSONALIZATION -> jsonData.parseJsonArray<SettingParam>()
        }
    }

    /**
     * Names other than the five constants fall through to the else branch. Through
     * loadFileContent, that result would be written as the file content.
     */
    fun getJsonForFile(fileName: String): String {
        return when (fileName) {
            CONTROL_SETTINGS_FILE -> controlParams.toJsonString()
            GRAPHIC_SETTINGS_FILE -> graphicParams.toJsonString()
            AUDIO_SETTINGS_FILE -> audioParams.toJsonString()
            GAME_SETTINGS_FILE -> gameParams.toJsonString()
            PERSONALIZATION_SETTINGS_FILE -> personalizationParams.toJsonString()
            else -> ""
        }
    }

    // Keeps the defaults' order, taking saved entries with a matching title
    private fun mergeParams(
            loadedParams: List<SettingParam>,
            defaultParams: List<SettingParam>
    ): List<SettingParam> {
        // Entries are matched by title, not by paramId. Renaming a title therefore discards its
        // saved value and brings back the default. If two saved entries share a title, associateBy
        // keeps the last one.
        val loadedByTitle = loadedParams.associateBy { it.title }
        val mergedParams = defaultParams.map { default ->
            loadedByTitle[default.title] ?: default
        }.toMutableList()

        val defaultTitles = defaultParams.map { it.title }.toSet()
        // Saved entries with no default of the same title are only logged. They are absent from
        // the result, so the next saveFile removes them.
        val removedParams = loadedParams.filterNot { it.title in defaultTitles }

        if (removedParams.isNotEmpty()) {
            println("Удалены устаревшие настройки: ${removedParams.map { it.title }}")
        }

        return mergedParams
    }


    /**
     * Returns null for unknown names; loadCategory turns that into an empty default list.
     */
    fun getParamsForFile(fileName: String): List<SettingParam>? {
        return when (fileName) {
            CONTROL_SETTINGS_FILE -> controlParams
            GRAPHIC_SETTINGS_FILE -> graphicParams
            AUDIO_SETTINGS_FILE -> audioParams
            GAME_SETTINGS_FILE -> gameParams
            PERSONALIZATION_SETTINGS_FILE -> personalizationParams
            else -> null
        }
    }

    /**
     * A match compares the paramId from the merged list with the GameSetting ordinal. Because
     * merging keeps saved objects with their saved paramId, reordering GameSetting would stop
     * stored entries from matching.
     */
    fun findParam(category: SettingCategory, paramId: GameSetting): SettingParam? {
        val list = loadCategory(category)
        return list.find { it.paramId == paramId.ordinal }
    }

    /**
     * Declared external, so its body is native code reached through JNI. It receives the setting
     * id and the value exactly as computed in applySettingsToGame.
     */
    external fun updateMenuParam(paramsId: Int, value: Int)
}
