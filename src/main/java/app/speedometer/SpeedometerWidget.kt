/*
 * Drives an in-game speedometer overlay. receiveData takes events, parses vehicle status or fuel
 * JSON, and redraws speed, health, fuel and indicator icons on the UI thread. Each indicator keeps
 * its last state in a field and redraws only when that state changes. Control clicks send codes
 * through SpeedometerHelper, or a chat command, and arm alertEnabled. The next indicator change
 * then shows one fading alert, which disarms it again. The panel and the menu swap by sliding,
 * through PanelToMenuAction and MenuToPanelAction.
 */
package app.speedometer

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import app.anim.ClickHelper.animateVisibility
import app.anim.ClickHelper.bindClick
import app.anim.parseJson
import app.core.ColorMarkup
import app.resources.ResourceIds
import app.settings.WidgetId
import com.jalvolin.game.core.GameMarker
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.SpeedometerBinding
import com.jalvolin.game.gui.mainMenu.utils.SettingGameButtonUtil
import com.jalvolin.game.gui.speedometer.SpeedometerHelper
import com.jalvolin.game.utils.NotificationUtils
import notice.NotificationStatus

internal class SpeedometerWidget(
    activity: Activity,
    uiElementID: UiElementId
) : UiElement<SpeedometerBinding>(
    activity,
    SpeedometerBinding::class,
    uiElementID
), GameMarker {

    /**
     * Last drawn state of each indicator, compared on every update so icons and alerts change only
     * on a transition. turnState holds TURN_* values; the others hold STATE_INACTIVE or
     * STATE_ACTIVE.
     */
    var engineState: Int
    var lightsState: Int
    var doorLockState: Int
    var turnState: Int

    /**
     * Set by a control click and cleared by showAlert, so an alert appears only after a click here
     * and at most once per click.
     */
    var alertEnabled: Boolean

    /**
     * Every state starts at STATE_INACTIVE, so a first update reporting everything off redraws
     * nothing and shows no alert.
     */
    init {
        engineState = STATE_INACTIVE
        lightsState = STATE_INACTIVE
        doorLockState = STATE_INACTIVE
        turnState = STATE_INACTIVE

        alertEnabled = false

        binding.speedometerPanel.visibility = View.VISIBLE
        binding.speedometerPanel.animateVisibility(true)
        // The menu starts hidden and pushed down by its own height, which is the offset
        // PanelToMenuAction slides it up from.
        binding.speedometerMenu.visibility = View.GONE
        binding.speedometerMenu.translationY = binding.speedometerMenu.height.toFloat()

        // Each control arms the alert before sending its click code, so the next indicator change
        // that arrives is announced.
        binding.speedPovorotnikLeft.bindClick {
            alertEnabled = true
            SpeedometerHelper.sendClick(2)
        }

        binding.speedPovorotnikRight.bindClick {
            alertEnabled = true
            SpeedometerHelper.sendClick(3)
        }

        // Tapping anywhere on the panel opens the menu; the close button brings the panel back.
        binding.speedometerPanel.bindClick(action = PanelToMenuAction(binding))

        binding.speedometerMenuClose.bindClick(action = MenuToPanelAction(binding))

        // Lock sends a chat command with the car id instead of a click code. With NO_CAR_ID it
        // shows an error and returns before arming the alert.
        binding.speedmenuLock.bindClick {
            val id = SpeedometerHelper.getCarId()
            if (id == NO_CAR_ID) {
                NotificationUtils.showNotification("Авто не найдено!", NotificationStatus.ERROR)
                return@bindClick
            }

            alertEnabled = true
            Samp.sendCommand("/lk $id")
        }

        binding.speedmenuLights.bindClick {
            alertEnabled = true
            SpeedometerHelper.sendClick(1)
        }

        binding.speedmenuAvariyka.bindClick {
            alertEnabled = true
            SpeedometerHelper.sendClick(4)
        }

        binding.speedmenuEngine.bindClick {
            alertEnabled = true
            SpeedometerHelper.sendClick(0)
        }
    }

    /**
     * Re-applies the saved steer button layout every time the widget is shown, posted to the UI
     * thread.
     */
    override fun onShow() {
        super.onShow()
        activity.runOnUiThread {
            updateSteerButtonPositions()
        }
    }

    /**
     * True while a dialog or a text draw is up, or while any of the five listed screens exists;
     * receiveData then tears the widget down.
     */
    override fun isSomethingInterfere(): Boolean {
        return Samp.isDialogShown ||
                Samp.hasDisplayedTextDraw() ||
                Samp.isUiExist(UiElementId.TAB) ||
                Samp.isUiExist(UiElementId.MAIN_MENU) ||
                Samp.isUiExist(UiElementId.GAME_LOAD) ||
                Samp.isUiExist(UiElementId.GAME_MENU) ||
                Samp.isUiExist(UiElementId.RECONNECT)
    }

    /**
     * Subevent 1 carries VehicleStatus JSON and 5 carries FuelInfo JSON; values other than 0, 1, 2
     * and 5 are ignored. If something interferes, the widget is destroyed and the data dropped.
     */
    override fun receiveData(subevent: Int, data: String) {
        if (isSomethingInterfere()) {
            destroy()
            return
        }

        when (subevent) {
            0 -> {
                throw RuntimeException("setMaxValues: $data")
            }

            1 -> {
                val info = data.parseJson(VehicleStatus::class.java)

                showUpdate(info)
            }

            2 -> {
                throw RuntimeException("updateFuel: $data")
            }

            5 -> {
                val info = data.parseJson(FuelInfo::class.java)

                showFuelInfo(info)
            }
        }
    }

    /**
     * Health is scaled against a fixed maximum of 1000. Indicators update in the order lock, turn,
     * lights, engine. If several change in one update, only the first changed one gets the alert,
     * because showAlert disarms it.
     */
    fun showUpdate(update: VehicleStatus) {
        activity.runOnUiThread {
            binding.speedCarspeedText.text = "%d".format(update.speed)
            showHealthInfo(update.health, 1000)
            updateLockIndicator(update.doorLocked)
            updateTurnIndicator(update.turnState)
            updateLightsIndicator(update.lightsStatus)
            updateEngineIndicator(update.engineOn)
        }
    }

    /**
     * max is set before progress so the progress is clamped against the new maximum, not the old
     * one.
     */
    fun showFuelInfo(info: FuelInfo) {
        activity.runOnUiThread {
            binding.speedCarfuelPb.max = info.max
            binding.speedCarfuelPb.progress = info.fuel

            binding.speedCarfuelLitre.text = "%d л.".format(info.fuel)
        }
    }

    /**
     * The percent uses integer division and truncates: 650 of 1000 gives 65%, and 999 gives 99%. A
     * zero maximum shows 0% instead of dividing by zero.
     */
    fun showHealthInfo(health: Int, maxHealth: Int) {
        activity.runOnUiThread {
            with(binding) {
                speedCarhealthPb.max = maxHealth
                speedCarhealthPb.progress = health
                binding.speedCarhealthPercent.text = if (maxHealth == 0) "0%" else "${(health * 100 / maxHealth)}%"
            }
        }
    }

    /**
     * For STATE_INACTIVE, the alert names the signal just switched off by reading the previous
     * turnState, so turnState must be stored only at the end. An unknown state changes no icons
     * but is still stored.
     */
    fun updateTurnIndicator(state: Int) {
        if (state == turnState) {
            return
        }

        when (state) {
            STATE_INACTIVE -> {
                binding.speedPovorotnikLeft.setImageResource(ResourceIds.drawable.ic_povorotnik_leftoff)
                binding.speedPovorotnikRight.setImageResource(ResourceIds.drawable.ic_povorotnik_rightoff)
                binding.speedCaravariykaIndicator.setImageResource(ResourceIds.drawable.ic_avariykaoff)
                binding.speedmenuAvariyka.setImageResource(ResourceIds.drawable.ic_speedmenu_avariykaoff)

                when (turnState) {
                    TURN_LEFT -> showAlert("ЛЕВЫЙ ПОВОРОТНИК", "ВЫКЛЮЧЕН", false)
                    TURN_RIGHT -> showAlert("ПРАВЫЙ ПОВОРОТНИК", "ВЫКЛЮЧЕН", false)
                    TURN_HAZARD -> showAlert("АВАРИЙКА", "ВЫКЛЮЧЕНА", false)
                }
            }

            TURN_LEFT -> {
                binding.speedPovorotnikLeft.setImageResource(ResourceIds.drawable.ic_povorotnik_lefton)
                binding.speedPovorotnikRight.setImageResource(ResourceIds.drawable.ic_povorotnik_rightoff)
                binding.speedCaravariykaIndicator.setImageResource(ResourceIds.drawable.ic_avariykaoff)
                binding.speedmenuAvariyka.setImageResource(ResourceIds.drawable.ic_speedmenu_avariykaoff)

                showAlert("ЛЕВЫЙ ПОВОРОТНИК", "ВКЛЮЧЕН", true)
            }

            TURN_RIGHT -> {
                binding.speedPovorotnikLeft.setImageResource(ResourceIds.drawable.ic_povorotnik_leftoff)
                binding.speedPovorotnikRight.setImageResource(ResourceIds.drawable.ic_povorotnik_righton)
                binding.speedCaravariykaIndicator.setImageResource(ResourceIds.drawable.ic_avariykaoff)
                binding.speedmenuAvariyka.setImageResource(ResourceIds.drawable.ic_speedmenu_avariykaoff)

                showAlert("ПРАВЫЙ ПОВОРОТНИК", "ВКЛЮЧЕН", true)
            }

            TURN_HAZARD -> {
                binding.speedPovorotnikLeft.setImageResource(ResourceIds.drawable.ic_povorotnik_leftoff)
                binding.speedPovorotnikRight.setImageResource(ResourceIds.drawable.ic_povorotnik_rightoff)
                binding.speedCaravariykaIndicator.setImageResource(ResourceIds.drawable.ic_avariykaon)
                binding.speedmenuAvariyka.setImageResource(ResourceIds.drawable.ic_speedmenu_avariykaon)

                showAlert("АВАРИЙКА", "ВКЛЮЧЕНА", true)
            }
        }

        turnState = state
    }

    fun setWidgetVisible(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the text with the info word colored, then fades the alert from opaque to transparent
     * over 1500 ms, speeding up toward the end, and hides it when the fade ends. Does nothing
     * unless alertEnabled is armed.
     */
    fun showAlert(text: String, info: String, enabled: Boolean) {
        if (!alertEnabled) {
            return
        }

        // The !! throws if either view is missing from the layout.
        val alertView = binding.root.findViewById<View>(ResourceIds.Id.speedmenu_layoutuved)!!
        val textView = binding.root.findViewById<TextView>(ResourceIds.Id.text_uved)!!

        alertView.visibility = View.VISIBLE
        // The info part is colored green when enabled and red otherwise
        textView.setText(
            ColorMarkup.toSpanned(
                if (enabled) {
                    "$text {87FF00}$info"
                } else {
                    "$text {FF0000}$info"
                }
            ), TextView.BufferType.SPANNABLE
        )

        val valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            this.addUpdateListener { animation ->
                alertView.alpha = animation.animatedValue as Float
            }
            this.addListener(HideOnAnimationEndListener(alertView))
            this.duration = 1500
            this.interpolator = AccelerateInterpolator()
        }
        valueAnimator.start()
        // Disarmed here so one click announces at most one change.
        alertEnabled = false
    }

    /**
     * Ignores repeats, swaps both the menu icon and the dashboard icon, alerts, then stores the
     * state. A state other than STATE_INACTIVE or STATE_ACTIVE changes no icons but is stored, so
     * a later repeat of it is ignored too.
     */
    fun updateEngineIndicator(state: Int) {
        if (state == engineState) {
            return
        }

        when (state) {
            STATE_INACTIVE -> {
                binding.speedmenuEngine.setImageResource(ResourceIds.drawable.ic_speedmenu_engineoff)
                binding.speedCarengineIndicator.setImageResource(ResourceIds.drawable.ic_engineoff)

                showAlert("ДВИГАТЕЛЬ", "ВЫКЛЮЧЕН", false)
            }

            STATE_ACTIVE -> {
                binding.speedmenuEngine.setImageResource(ResourceIds.drawable.ic_speedmenu_engineon)
                binding.speedCarengineIndicator.setImageResource(ResourceIds.drawable.ic_engineon)

                showAlert("ДВИГАТЕЛЬ", "ВКЛЮЧЕН", true)
            }
        }

        engineState = state
    }

    /**
     * Same compare, redraw, alert and store steps as updateEngineIndicator, applied to the lights
     * button and lamp.
     */
    fun updateLightsIndicator(state: Int) {
        if (lightsState == state) {
            return
        }

        when (state) {
            STATE_INACTIVE -> {
                binding.speedmenuLights.setImageResource(ResourceIds.drawable.ic_speedmenu_lightsoff)
                binding.speedCarlightIndicator.setImageResource(ResourceIds.drawable.ic_lightsoff)

                showAlert("ФАРЫ", "ВЫКЛЮЧЕНЫ", false)
            }

            STATE_ACTIVE -> {
                binding.speedmenuLights.setImageResource(ResourceIds.drawable.ic_speedmenu_lightson)
                binding.speedCarlightIndicator.setImageResource(ResourceIds.drawable.ic_lightson)

                showAlert("ФАРЫ", "ВКЛЮЧЕНЫ", true)
            }
        }

        lightsState = state
    }

    /**
     * STATE_ACTIVE shows the locked icons and STATE_INACTIVE the open ones; the alert wording
     * follows the same split.
     */
    fun updateLockIndicator(state: Int) {
        if (state == doorLockState) {
            return
        }

        when (state) {
            STATE_INACTIVE -> {
                binding.speedCarlockIndicator.setImageResource(ResourceIds.drawable.ic_car_lockoff)
                binding.speedmenuLock.setImageResource(ResourceIds.drawable.ic_speedmenu_lockoff)

                showAlert("ДВЕРИ", "ОТКРЫТЫ", false)
            }

            STATE_ACTIVE -> {
                binding.speedCarlockIndicator.setImageResource(ResourceIds.drawable.ic_car_lockon)
                binding.speedmenuLock.setImageResource(ResourceIds.drawable.ic_speedmenu_lockon)

                showAlert("ДВЕРИ", "ЗАКРЫТЫ", true)
            }
        }

        doorLockState = state
    }

    /**
     * Reads the saved position and size of the left and right steer buttons and passes them
     * unchanged to updateGameButton. The !! throws if either setting is missing.
     */
    fun updateSteerButtonPositions() {
        val buttons = listOf(
            SettingGameButtonUtil.getSetting(WidgetId.WIDGET_VEHICLE_STEER_LEFT)!!,
            SettingGameButtonUtil.getSetting(WidgetId.WIDGET_VEHICLE_STEER_RIGHT)!!
        )

        for (buttonInfo in buttons) {
            SettingGameButtonUtil.updateGameButton(
                buttonInfo.id,
                buttonInfo.x,
                buttonInfo.y,
                buttonInfo.width,
                buttonInfo.height
            )
        }
    }

    /**
     * The engine, lights and lock indicators share the STATE_* values. The TURN_* values are a
     * separate set for turnState, where 0 (STATE_INACTIVE) means no signal. NO_CAR_ID is the value
     * the lock click compares getCarId against.
     */
    companion object {
        const val STATE_INACTIVE = 0
        const val STATE_ACTIVE = 1
        const val STATE_SECOND = 2
        const val STATE_THIRD = 3
        const val STATE_FOURTH = 4
        const val STATE_FIFTH = 5

        const val TURN_LEFT = 1
        const val TURN_RIGHT = 2
        const val TURN_HAZARD = 3

        const val NO_CAR_ID = -9999
    }
}
