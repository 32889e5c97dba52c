package com.jalvolin.game.gui.mainMenu.utils

import app.anim.parseJson
import app.anim.reportException
import app.anim.toJsonString
import app.settings.ButtonInfo
import app.settings.GameSetting
import app.settings.OnFootControlButton
import app.settings.OnVehicleControlButton
import app.settings.SettingCategory
import app.settings.WidgetId
import com.jalvolin.game.core.Samp
import com.jalvolin.game.gui.nametag.NametagDrawer
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * The object keeps no state of its own: every method reads or writes the two JSON files again, so
 * the files are the only shared state between calls.
 */
@Suppress("unused")
object SettingGameButtonUtil {

    /**
     * Base names of the two layout files. loadJsonFromFile also switches on these exact strings to
     * choose which default layout to write, so a new layout file needs its own branch there.
     */
    const val ON_FOOT_CONTROL_BUTTON = "on_foot_settings"
    const val ON_VEHICLE_CONTROL_BUTTON = "on_vehicle_settings"
    @JvmStatic
    fun loadDefaultSetting() {
        SettingMenuUtil.applySettingsToGame()
        // getParamValue can return null, and then NametagDrawer keeps whatever style it already
        // had.
        val nametagStyle =
            SettingMenuUtil.getParamValue(SettingCategory.PERSONALIZATION, GameSetting.NICKNAMES_VISUAL)
        if (nametagStyle != null)
            NametagDrawer.setStyle(nametagStyle)

        // Both layouts are read through loadJsonFromFile, which first writes the default layout if
        // the file does not exist yet. On a first run these two reads therefore create the files.
        val onFootControlButton = parseJson(loadJsonFromFile(ON_FOOT_CONTROL_BUTTON), OnFootControlButton::class.java)
        val onVehicleControlButton = parseJson(loadJsonFromFile(ON_VEHICLE_CONTROL_BUTTON), OnVehicleControlButton::class.java)
        // These are separate flags, so each file is rewritten only when one of its own buttons was
        // patched. A broken vehicle button never causes the on-foot file to be saved.
        var isNeedOnFootSave = false
        var isNeedVehicleSave = false

        // Only width is tested. A width below 1 (for example 0 or 0.5) resets both width and
        // height to 24, even if the height was valid, while x and y are kept. For sprint this
        // gives 24x24, not its 28x28 default.
        if (onFootControlButton.sprint.width < 1F) {
            onFootControlButton.sprint.width = 24F
            onFootControlButton.sprint.height = 24F
            isNeedOnFootSave = true
        }

        if (onFootControlButton.fist.width < 1F) {
            onFootControlButton.fist.width = 24F
            onFootControlButton.fist.height = 24F
            isNeedOnFootSave = true
        }

        if (onFootControlButton.enterCar.width < 1F) {
            onFootControlButton.enterCar.width = 24F
            onFootControlButton.enterCar.height = 24F
            isNeedOnFootSave = true
        }

        if (onFootControlButton.voice.width < 1F) {
            onFootControlButton.voice.width = 24F
            onFootControlButton.voice.height = 24F
            isNeedOnFootSave = true
        }

        if (onFootControlButton.enterAim.width < 1F) {
            onFootControlButton.enterAim.width = 24F
            onFootControlButton.enterAim.height = 24F
            isNeedOnFootSave = true
        }

        if (onFootControlButton.exitAim.width < 1F) {
            onFootControlButton.exitAim.width = 24F
            onFootControlButton.exitAim.height = 24F
            isNeedOnFootSave = true
        }

        if (onFootControlButton.fireGun.width < 1F) {
            onFootControlButton.fireGun.width = 24F
            onFootControlButton.fireGun.height = 24F
            isNeedOnFootSave = true
        }

        // When any on-foot button was repaired, the file is rewritten with the values patched
        // above, which this run also applies.
        if (isNeedOnFootSave)
            saveJsonToFile(toJsonString(onFootControlButton), ON_FOOT_CONTROL_BUTTON)

        // The on-foot buttons are pushed to the native side from the in-memory values, which
        // already include any patches. A failed save does not stop this run from using the
        // repaired sizes.
        updateGameButton(
            WidgetId.WIDGET_BUTTON_SPRINT.value,
            onFootControlButton.sprint.x,
            onFootControlButton.sprint.y,
            onFootControlButton.sprint.width,
            onFootControlButton.sprint.height
        )
        updateGameButton(
            WidgetId.WIDGET_ATTACK.value,
            onFootControlButton.fist.x,
            onFootControlButton.fist.y,
            onFootControlButton.fist.width,
            onFootControlButton.fist.height
        )

        updateGameButton(
            WidgetId.WIDGET_ENTER_CAR.value,
            onFootControlButton.enterCar.x,
            onFootControlButton.enterCar.y,
            onFootControlButton.enterCar.width,
            onFootControlButton.enterCar.height
        )

        updateGameButton(
            WidgetId.WIDGET_PHONE.value,
            onFootControlButton.voice.x,
            onFootControlButton.voice.y,
            onFootControlButton.voice.width,
            onFootControlButton.voice.height
        )

        updateGameButton(
            WidgetId.WIDGET_ENTER_TARGETING.value,
            onFootControlButton.enterAim.x,
            onFootControlButton.enterAim.y,
            onFootControlButton.enterAim.width,
            onFootControlButton.enterAim.height
        )

        updateGameButton(
            WidgetId.WIDGET_EXIT_TARGETING.value,
            onFootControlButton.exitAim.x,
            onFootControlButton.exitAim.y,
            onFootControlButton.exitAim.width,
            onFootControlButton.exitAim.height
        )

        updateGameButton(
            WidgetId.WIDGET_VC_SHOOT.value,
            onFootControlButton.fireGun.x,
            onFootControlButton.fireGun.y,
            onFootControlButton.fireGun.width,
            onFootControlButton.fireGun.height
        )
        // The vehicle layout goes through the same repair rule. Nitro, whose default is 16x16, is
        // also reset to 24x24 when its width drops below 1.
        if (onVehicleControlButton.brake.width < 1F) {
            onVehicleControlButton.brake.width = 24F
            onVehicleControlButton.brake.height = 24F
            isNeedVehicleSave = true
        }
        if (onVehicleControlButton.acceleration.width < 1F) {
            onVehicleControlButton.acceleration.width = 24F
            onVehicleControlButton.acceleration.height = 24F
            isNeedVehicleSave = true
        }

        if (onVehicleControlButton.enterCar.width < 1F) {
            onVehicleControlButton.enterCar.width = 24F
            onVehicleControlButton.enterCar.height = 24F
            isNeedVehicleSave = true
        }

        if (onVehicleControlButton.horn.width < 1F) {
            onVehicleControlButton.horn.width = 24F
            onVehicleControlButton.horn.height = 24F
            isNeedVehicleSave = true
        }

        if (onVehicleControlButton.handBrake.width < 1F) {
            onVehicleControlButton.handBrake.width = 24F
            onVehicleControlButton.handBrake.height = 24F
            isNeedVehicleSave = true
        }

        if (onVehicleControlButton.leftArrow.width < 1F) {
            onVehicleControlButton.leftArrow.width = 24F
            onVehicleControlButton.leftArrow.height = 24F
            isNeedVehicleSave = true
        }

        if (onVehicleControlButton.rightArrow.width < 1F) {
            onVehicleControlButton.rightArrow.width = 24F
            onVehicleControlButton.rightArrow.height = 24F
            isNeedVehicleSave = true
        }

        if (onVehicleControlButton.nitro.width < 1F) {
            onVehicleControlButton.nitro.width = 24F
            onVehicleControlButton.nitro.height = 24F
            isNeedVehicleSave = true
        }

        // As on foot, the file is rewritten with the patched vehicle values when any vehicle
        // button was patched, and this run applies them.
        if (isNeedVehicleSave)
            saveJsonToFile(toJsonString(onVehicleControlButton), ON_VEHICLE_CONTROL_BUTTON)

        // Vehicle buttons are pushed only after all on-foot buttons have been sent, so the order
        // of updateGameButton calls is fixed: on-foot first, then vehicle.
        updateGameButton(
            WidgetId.WIDGET_BRAKE.value,
            onVehicleControlButton.brake.x,
            onVehicleControlButton.brake.y,
            onVehicleControlButton.brake.width,
            onVehicleControlButton.brake.height
        )

        updateGameButton(
            WidgetId.WIDGET_ACCELERATE.value,
            onVehicleControlButton.acceleration.x,
            onVehicleControlButton.acceleration.y,
            onVehicleControlButton.acceleration.width,
            onVehicleControlButton.acceleration.height
        )

        // WIDGET_ENTER_CAR was already sent from the on-foot layout. This is a second call with
        // the same id, now carrying the vehicle layout's enterCar values, and it is the later of
        // the two.
        updateGameButton(
            WidgetId.WIDGET_ENTER_CAR.value,
            onVehicleControlButton.enterCar.x,
            onVehicleControlButton.enterCar.y,
            onVehicleControlButton.enterCar.width,
            onVehicleControlButton.enterCar.height
        )

        updateGameButton(
            WidgetId.WIDGET_HORN.value,
            onVehicleControlButton.horn.x,
            onVehicleControlButton.horn.y,
            onVehicleControlButton.horn.width,
            onVehicleControlButton.horn.height
        )

        updateGameButton(
            WidgetId.WIDGET_HANDBRAKE.value,
            onVehicleControlButton.handBrake.x,
            onVehicleControlButton.handBrake.y,
            onVehicleControlButton.handBrake.width,
            onVehicleControlButton.handBrake.height
        )

        updateGameButton(
            WidgetId.WIDGET_VEHICLE_STEER_LEFT.value,
            onVehicleControlButton.leftArrow.x,
            onVehicleControlButton.leftArrow.y,
            onVehicleControlButton.leftArrow.width,
            onVehicleControlButton.leftArrow.height
        )

        updateGameButton(
            WidgetId.WIDGET_VEHICLE_STEER_RIGHT.value,
            onVehicleControlButton.rightArrow.x,
            onVehicleControlButton.rightArrow.y,
            onVehicleControlButton.rightArrow.width,
            onVehicleControlButton.rightArrow.height
        )

        updateGameButton(
            WidgetId.WIDGET_NITRO.value,
            onVehicleControlButton.nitro.x,
            onVehicleControlButton.nitro.y,
            onVehicleControlButton.nitro.width,
            onVehicleControlButton.nitro.height
        )
    }

    /**
     * Each call reads and parses both files again, so the result reflects what is on disk now and
     * not what loadDefaultSetting last applied. Edits to the returned object are not saved unless
     * the caller passes it to saveJsonToFile.
     */
    fun getSetting(widget: WidgetId): ButtonInfo? {
        val onFootControlButton = parseJson(loadJsonFromFile(ON_FOOT_CONTROL_BUTTON), OnFootControlButton::class.java)
        val onVehicleControlButton = parseJson(loadJsonFromFile(ON_VEHICLE_CONTROL_BUTTON), OnVehicleControlButton::class.java)
        // Maps each widget id to the matching property of the parsed layout. It mirrors the pairs
        // that loadDefaultSetting passes to updateGameButton.
        val onFootButtonsMap = mapOf(
            WidgetId.WIDGET_BUTTON_SPRINT to onFootControlButton.sprint,
            WidgetId.WIDGET_ATTACK to onFootControlButton.fist,
            WidgetId.WIDGET_ENTER_CAR to onFootControlButton.enterCar,
            WidgetId.WIDGET_PHONE to onFootControlButton.voice,
            WidgetId.WIDGET_ENTER_TARGETING to onFootControlButton.enterAim,
            WidgetId.WIDGET_EXIT_TARGETING to onFootControlButton.exitAim,
            WidgetId.WIDGET_VC_SHOOT to onFootControlButton.fireGun
        )
        val onVehicleButtonsMap = mapOf(
            WidgetId.WIDGET_BRAKE to onVehicleControlButton.brake,
            WidgetId.WIDGET_ACCELERATE to onVehicleControlButton.acceleration,
            WidgetId.WIDGET_ENTER_CAR to onVehicleControlButton.enterCar,
            WidgetId.WIDGET_HORN to onVehicleControlButton.horn,
            WidgetId.WIDGET_HANDBRAKE to onVehicleControlButton.handBrake,
            WidgetId.WIDGET_VEHICLE_STEER_LEFT to onVehicleControlButton.leftArrow,
            WidgetId.WIDGET_VEHICLE_STEER_RIGHT to onVehicleControlButton.rightArrow,
            WidgetId.WIDGET_NITRO to onVehicleControlButton.nitro
        )
        // The on-foot map is checked first. WIDGET_ENTER_CAR, which is in both maps, therefore
        // returns the on-foot entry, and the vehicle enterCar is never reached through this
        // method. An id found in neither map gives null.
        return onFootButtonsMap[widget] ?: onVehicleButtonsMap[widget]
    }

    /**
     * This is implemented natively through JNI. Calling it before the native library has been
     * loaded and bound throws UnsatisfiedLinkError.
     */
    external fun updateGameButton(
        id: Int,
        x: Float,
        y: Float,
        width: Float,
        height: Float
    )

    fun loadJsonFromFile(filename: String): String {
        // The file sits under the app's external files directory as SAMP/<filename>.json. For
        // example, ON_FOOT_CONTROL_BUTTON resolves to SAMP/on_foot_settings.json.
        val file = File(Samp.getContext().getExternalFilesDir(null), "SAMP/$filename.json")
        if (!file.exists()) {
            // A missing file is created with that layout's defaults before it is read. Any
            // filename other than the two constants creates an empty file.
            val defaultJson = when (filename) {
                ON_FOOT_CONTROL_BUTTON -> {
                    getDefaultOnFootJson()
                }

                ON_VEHICLE_CONTROL_BUTTON -> {
                    getDefaultOnVehicleJson()
                }

                else -> ""
            }
            // Ensure the parent directory exists
            file.parentFile?.mkdirs()
            file.writeText(defaultJson)
        }
        // Only the read is guarded. If reading throws IOException, the exception is reported and
        // an empty string is returned in place of the file contents.
        return try {
            file.readText()
        } catch (e: IOException) {
            reportException(e)
            ""
        }
    }

    /**
     * This replaces the whole file with jsonData. An IOException is reported and then swallowed,
     * so the caller cannot tell that the save failed.
     */
    fun saveJsonToFile(jsonData: String, filename: String) {
        val file = File(Samp.getContext().getExternalFilesDir(null), "SAMP/$filename.json")
        // Ensure the parent directory exists
        file.parentFile?.mkdirs()
        try {
            file.writeText(jsonData)
        } catch (e: IOException) {
            reportException(e)
        }
    }

    /**
     * Both files are overwritten with the defaults before the reload, so loadDefaultSetting parses
     * the defaults and pushes them to the game. Every default width is at least 16, so the repair
     * step finds nothing and does not save again.
     */
    fun setDefaultButtons() {
        saveJsonToFile(getDefaultOnFootJson(), ON_FOOT_CONTROL_BUTTON)
        saveJsonToFile(getDefaultOnVehicleJson(), ON_VEHICLE_CONTROL_BUTTON)
        loadDefaultSetting()
    }

    /**
     * The ButtonInfo arguments are positional, so their order decides which OnFootControlButton
     * property each one fills. Sprint is 28x28 here, while every other on-foot button is 24x24.
     */
    private fun getDefaultOnFootJson(): String {
        val control = OnFootControlButton(
            ButtonInfo(WidgetId.WIDGET_BUTTON_SPRINT.value, 585.9756f, 367.08588f, 28.0f, 28.0f),
            ButtonInfo(WidgetId.WIDGET_ATTACK.value, 591.187f, 256.70453f, 24.0f, 24.0f),
            ButtonInfo(WidgetId.WIDGET_ENTER_CAR.value, 601.88617f, 159.39899f, 24.0f, 24.0f),
            ButtonInfo(WidgetId.WIDGET_PHONE.value, 66.731705f, 223.73233f, 24.0f, 24.0f),
            ButtonInfo(
                WidgetId.WIDGET_ENTER_TARGETING.value,
                492.7805f,
                224.62122f,
                24.0f,
                24.0f
            ),
            ButtonInfo(
                WidgetId.WIDGET_EXIT_TARGETING.value,
                517.6f,
                258.42963f,
                24.0f,
                24.0f
            ),
            ButtonInfo(WidgetId.WIDGET_VC_SHOOT.value, 463.4634f, 310.0101f, 24.0f, 24.0f)
        )
        // Serialized with toJsonString, the same serializer loadDefaultSetting uses when it saves,
        // so the default file has the same format as a saved one.
        return toJsonString(control)
    }

    /**
     * As with the on-foot defaults, the argument order fixes which property each ButtonInfo
     * becomes. Nitro is the only vehicle button smaller than 24, at 16x16.
     */
    private fun getDefaultOnVehicleJson(): String {
        val control = OnVehicleControlButton(
            ButtonInfo(WidgetId.WIDGET_BRAKE.value, 526.4f, 380.80002f, 24.0f, 24.0f),
            ButtonInfo(
                WidgetId.WIDGET_ACCELERATE.value,
                586.93335f,
                378.31113f,
                24.0f,
                24.0f
            ),
            ButtonInfo(WidgetId.WIDGET_ENTER_CAR.value, 590.4065f, 176.03789f, 24.0f, 24.0f),
            ButtonInfo(WidgetId.WIDGET_HORN.value, 499.73984f, 251.48232f, 24.0f, 24.0f),
            ButtonInfo(WidgetId.WIDGET_HANDBRAKE.value, 589.8211f, 277.98108f, 24.0f, 24.0f),
            ButtonInfo(
                WidgetId.WIDGET_VEHICLE_STEER_LEFT.value,
                43.512196f,
                330.5277f,
                24.0f,
                24.0f
            ),
            ButtonInfo(
                WidgetId.WIDGET_VEHICLE_STEER_RIGHT.value,
                120.71545f,
                330.28787f,
                24.0f,
                24.0f
            ),
            ButtonInfo(WidgetId.WIDGET_NITRO.value, 524.03253f, 152.27525f, 16.0f, 16.0f)
        )
        // This string is what loadJsonFromFile writes for a missing vehicle file and what
        // setDefaultButtons writes over an existing one.
        return toJsonString(control)
    }

}
