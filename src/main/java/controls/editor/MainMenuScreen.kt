/*
 * Full-screen menu overlay that, each time it is shown, hides the listed HUD widgets, the attack
 * button, speedometer and HUD, leaves player mode, fills in the player's name and ID and starts an
 * elapsed timer; destroy() undoes those steps in the opposite direction. The settings, commands
 * and map panels are created once and reused: opening one hides every direct child of the root and
 * adds the panel's view, and the panel's back callback removes that view and shows the children
 * again. The client version and the stored server's name, icon and colour are set up once, at
 * construction.
 */
package controls.editor

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.R
import app.anim.AppPackageHelper
import app.anim.Base64Decoder
import app.anim.ClickHelper.onClick
import app.core.AppUtils
import app.core.IconCache
import app.data.model.ServerInfo
import app.data.repository.PrefsStorage
import app.settings.WidgetId
import app.speedometer.SpeedometerWidget
import app.ui.ElapsedTimer
import app.ui.FontSpan
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.MainMenuLayoutBinding
import com.jalvolin.game.gui.dialog.DialogManager
import com.jalvolin.game.gui.dialog.DialogType
import com.jalvolin.game.gui.hud.Hud
import com.jalvolin.game.gui.mainMenu.MenuMap
import com.jalvolin.game.utils.GameElementsUtils

class MainMenuScreen(activity: Activity, uiElementId: UiElementId) : UiElement<MainMenuLayoutBinding>(
    activity,
    MainMenuLayoutBinding::class, uiElementId
) {
    /**
     * Reset and started in onShow, stopped in destroy, so it counts from zero on every showing.
     */
    val timerController: ElapsedTimer = ElapsedTimer(binding.timer)
    /**
     * The three panels are created once, and their root views are added to and removed from
     * binding.root on each open and close.
     */
    val settingsPanel: SettingsMenu = SettingsMenu(activity)
    val commandsPanel: CommandsMenu = CommandsMenu(activity)
    val menuMap: MenuMap = MenuMap(activity)

    // Game controls hidden while the menu is open
    val hudWidgets: List<WidgetId> = listOf(
        WidgetId.WIDGET_RADAR,
        WidgetId.WIDGET_BUTTON_SPRINT,
        WidgetId.WIDGET_ENTER_TARGETING,
        WidgetId.WIDGET_ENTER_CAR,
        WidgetId.WIDGET_PHONE,
        WidgetId.WIDGET_VEHICLE_STEER_LEFT,
        WidgetId.WIDGET_VEHICLE_STEER_RIGHT,
        WidgetId.WIDGET_VEHICLE_STEER_ANALOG,
        WidgetId.WIDGET_ACCELERATE,
        WidgetId.WIDGET_BRAKE,
        WidgetId.WIDGET_HANDBRAKE,
        WidgetId.WIDGET_HORN
    )

    init {
        // Listeners, the version text and the server info are set up only here, so a server stored
        // after construction is not shown.
        setupClickListeners()
    }

    /**
     * Restores what onShow turned off, stops the timer, and only then hands over to
     * super.destroy(); the attack button is restored only through HudActionEnable, and only
     * outside the green zone.
     */
    override fun destroy() {
        Samp.actionWithUi<Hud>(UiElementId.HUD, HudActionEnable)
        Samp.actionWithUi<SpeedometerWidget>(UiElementId.SPEEDOMETER, SpeedometerShow)
        GameElementsUtils.setButtonVisibility(this.hudWidgets, true)
        Samp.togglePlayerMode(true)
        timerController.stop()
        super.destroy()
    }

    private fun setupClickListeners() {
        binding.forumLinkContainer.onClick {
            AppUtils.openUrl(activity, "https://forum.game.example")
        }
        binding.rulesLinkContainer.onClick {
            AppUtils.openUrl(
                activity,
                "https://forum.game.example/forums/\u041e\u0431\u0449\u0438\u0435-\u043f\u0440\u0430\u0432\u0438\u043b\u0430.11/"
            )
        }

        binding.settingsBtn.onClick {
            // Siblings are hidden before the panel is added, so the panel itself stays visible.
            setGroupVisibility(binding.root, false)
            binding.root.addView(settingsPanel.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // setupMenu runs after the panel's view is attached, on every opening.
            settingsPanel.setupMenu()
        }

        binding.mapBtn.onClick {
            setGroupVisibility(binding.root, false)
            binding.root.addView(menuMap.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            menuMap.toggleMap(true)
            // Kept non-clickable while the map is open; onBackPressed makes it clickable again.
            binding.mainMenuLayout.setClickable(false)
        }

        binding.playBtn.onClick { this.destroy() }

        binding.reportBtn.onClick {
            // The command is sent before the menu closes itself.
            Samp.sendCommand("/report")
            this@MainMenuScreen.destroy()
        }

        // The panel view is removed first, so making the children visible touches only the menu's
        // own children.
        settingsPanel.onBackCallback = {
            binding.root.removeView(settingsPanel.getRootView())
            setGroupVisibility(binding.root, true)
        }

        commandsPanel.onBackClick = {
            binding.root.removeView(commandsPanel.getRootView())
            setGroupVisibility(binding.root, true)
        }

        // Opens the commands panel the same way as settings but calls no setup method on it.
        binding.commandsBtn.setOnClickListener({ view: View? -> this@MainMenuScreen.onCommandsClick(view) })

        menuMap.onBackPressed = {
            binding.root.removeView(menuMap.getRootView())
            setGroupVisibility(binding.root, true)
            menuMap.toggleMap(false)
            binding.mainMenuLayout.setClickable(true)
            binding.root.postDelayed(Runnable {
                // Runs 25 ms after the map closes and hides the same widgets as onShow, so they
                // stay hidden while the menu is still open.
                GameElementsUtils.setButtonVisibility(this@MainMenuScreen.hudWidgets, false)
                GameElementsUtils.setButtonVisibility(
                    listOf(WidgetId.WIDGET_ATTACK),
                    false
                )
            }, 25)
        }

        // May be null; string concatenation then appends the text "null".
        val versionName: String? = AppPackageHelper.getVersionName(activity)
        // Split at the last dot by setColoredText; with a version such as 1.2.3, only ".3" is
        // dimmed.
        setColoredText(
            binding.clientVersionText,
            Base64Decoder.decode("Y1JtUC5PbkxpTmUgdg==", 0) + versionName
        )

        // Hidden by default and shown only when a server is stored.
        binding.serverName.setVisibility(View.GONE)

        val server: ServerInfo? = PrefsStorage.loadCurrentServer(activity)
        if (server != null) {
            // colorHex must hold hex digits without '#'. parseColor throws
            // IllegalArgumentException on anything it cannot parse.
            val colorInt: Int = Color.parseColor("#" + server.colorHex)
            binding.serverName.setVisibility(View.VISIBLE)
            binding.serverName.setText(server.serverName)

            // The icon and its glow stay hidden unless IconCache returns a drawable; the glow is
            // tinted with the server colour.
            binding.serverIcon.setVisibility(View.GONE)
            binding.serverIconGlow.setVisibility(View.GONE)
            val icon: Drawable? = IconCache.getIcon(server)
            if (icon != null) {
                binding.serverIcon.setVisibility(View.VISIBLE)
                binding.serverIconGlow.setVisibility(View.VISIBLE)
                binding.serverIcon.setImageDrawable(icon)
                binding.serverIconGlow.setBackgroundTintList(ColorStateList.valueOf(colorInt))
            }
        }
    }

    /**
     * The view argument is not read.
     */
    private fun onCommandsClick(view: View?) {
        setGroupVisibility(binding.root, false)
        binding.root.addView(commandsPanel.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Uses GONE, so hidden children take no layout space; only direct children change, and a null
     * group throws at the !!.
     */
    fun setGroupVisibility(group: ViewGroup?, visible: Boolean) {
        val visibility: Int = if (visible) View.VISIBLE else View.GONE
        for (i in 0..<group!!.getChildCount()) {
            group.getChildAt(i).visibility = visibility
        }
    }

    // Text before the last dot is extra bold; the rest is dimmed and bold
    fun setColoredText(textView: TextView?, text: String?) {
        val spannable = SpannableString(text)
        val dotIndex = text!!.lastIndexOf('.')
        // Without a dot the method returns before setText, so the TextView keeps its old text.
        if (dotIndex < 0) return

        // Example: for "ab.c", dotIndex is 2, so "ab" is extra bold and ".c", dot included, gets
        // the two spans below.
        spannable.setSpan(
            FontSpan(
                activity,
                R.font.akrobat_extra_bold
            ), 0, dotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // ARGB white with alpha A6, which makes the text partly transparent.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#A6FFFFFF")),
            dotIndex,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            FontSpan(
                activity,
                R.font.akrobat_bold
            ), dotIndex, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView!!.setText(spannable)
    }

    /**
     * When an input dialog is open, the menu closes at once through destroy(), which restores
     * everything, and the rest is skipped; any other dialog is closed instead.
     */
    override fun onShow() {
        super.onShow()
        val dialogType = DialogManager.currentDialogType
        if (dialogType === DialogType.INPUT) {
            destroy()
            return
        }
        if (dialogType != null) {
            DialogManager.destroyAllOnUiThread()
        }
        // Other overlays are closed while the menu is shown, each as it closes itself, before the
        // menu takes the widgets and the player.
        for (id in listOf(UiElementId.GAME_MENU, UiElementId.RADIAL_MENU, UiElementId.TAB, UiElementId.TUNING)) {
            Samp.actionWithUi<UiElement<*>>(id) { destroy() }
        }
        // Hiding widgets, leaving player mode and disabling the speedometer and HUD mirror the
        // steps in destroy().
        GameElementsUtils.setButtonVisibility(this.hudWidgets, false)
        GameElementsUtils.setButtonVisibility(listOf(WidgetId.WIDGET_ATTACK), false)
        Samp.togglePlayerMode(false)
        Samp.actionWithUi<SpeedometerWidget>(UiElementId.SPEEDOMETER, SpeedometerHide)
        Samp.actionWithUi<Hud>(UiElementId.HUD, HudActionDisable)
        binding.playerName.setText(Samp.getPlayerNickname())
        binding.playerId.setText("ID %d".format(Samp.getPlayerId()))
        // restart() comes before start(), so each showing counts from zero.
        timerController.restart()
        timerController.start()
    }

    /**
     * Shows the attack button only when the player is outside the green zone, then turns the whole
     * HUD on.
     */
    private object HudActionEnable : (Hud) -> Unit {
        override fun invoke(hud: Hud) {
            if (!hud.isInGreenZone()) {
                GameElementsUtils.setButtonVisibility(listOf(WidgetId.WIDGET_ATTACK), true)
            }
            hud.toggleAll(true, true)
        }
    }

    /**
     * A stateless function object passed to actionWithUi to show the speedometer; SpeedometerHide
     * below does the reverse.
     */
    private object SpeedometerShow : (SpeedometerWidget) -> Unit {
        override fun invoke(speedometerWidget: SpeedometerWidget) {
            speedometerWidget.setWidgetVisible(true)
        }
    }

    private object SpeedometerHide : (SpeedometerWidget) -> Unit {
        override fun invoke(speedometerWidget: SpeedometerWidget) {
            speedometerWidget.setWidgetVisible(false)
        }
    }

    /**
     * Turns the whole HUD off with both flags false, as the counterpart of HudActionEnable.
     */
    private object HudActionDisable : (Hud) -> Unit {
        override fun invoke(hud: Hud) {
            hud.toggleAll(false, false)
        }
    }
}
