/*
 * Builds a settings screen with a category list and, beside it, the chosen category's settings,
 * plus a control-layout editor that can take over the screen. setupMenu loads five categories,
 * shows the one at selectedCategory, and gives every option a callback that applies its value and
 * writes the adapter's current list back to that category's file. The constructor wires the two
 * editor entries in menuItems so that picking one hides the menu's children and adds the editor
 * panel; the panel's exitCallback undoes this. Nothing is listed until setupMenu runs, and the
 * host attaches the view from getRootView.
 */
package controls.editor

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.anim.ClickHelper
import app.anim.toJsonString
import app.resources.ResourceIds
import app.settings.ControlType
import app.settings.GameSetting
import app.settings.SettingCategory
import app.settings.SettingDeep
import app.settings.SettingParam
import app.settings.SettingsCategory
import app.ui.menu.SettingsCategoriesAdapter
import app.ui.menu.SettingsMenuAdapter
import com.jalvolin.game.core.Samp
import com.jalvolin.game.databinding.SettingsMenuLayoutBinding
import com.jalvolin.game.gui.mainMenu.utils.SettingGameButtonUtil
import com.jalvolin.game.gui.mainMenu.utils.SettingMenuUtil
import com.jalvolin.game.gui.nametag.NametagDrawer

class SettingsMenu(activity: Activity) {
    /**
     * One editor instance is reused for each opening: its root is added to binding.root when an
     * editor entry is picked and removed in exitCallback, so exitCallback must run before the next
     * opening, since Android refuses to add a view that already has a parent.
     */
    private val panel = ControlLayoutEditor(activity)
    private val screenMetrics = DisplayMetrics().apply {
        activity.windowManager.defaultDisplay.getMetrics(this)
    }
    private val screenWidth: Int = screenMetrics.widthPixels
    private val screenHeight: Int = screenMetrics.heightPixels

    private val binding =
        SettingsMenuLayoutBinding.bind(activity.layoutInflater.inflate(ResourceIds.Layout.settings_menu_layout, null))

    private val samp = activity as Samp

    /**
     * Screen width and height are passed in so the adapter can size its rows; inside the inner
     * callback, the outer it is the SettingParam, so its title decides which set of buttons is
     * bound.
     */
    private val settingsAdapter = SettingsMenuAdapter(screenWidth, screenHeight).apply {
        menuItems.forEach {
            it.deeps.forEach { deep ->
                deep.callback = {
                    binding.root.also {
                        // Only the children are hidden, not root itself, so the panel added next
                        // as a new child of root stays visible.
                        it.setGroupVisible(false)
                    }
                    binding.root.addView(
                        panel.getRootView(),
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    if(it.title.uppercase() == "УПРАВЛЕНИЕ ПЕШКОМ")
                        panel.bindOnFootButtons()
                    if(it.title.uppercase() == "УПРАВЛЕНИЕ В АВТО")
                        panel.bindVehicleButtons()
                }
            }
        }
    }

    private val categoryAdapter = SettingsCategoriesAdapter()

    /**
     * Index of the shown category, 0 to 4, matching the ids built in setupMenu; defaultSettings
     * switches on it.
     */
    private var selectedCategory = 0

    init {
        // Without item animators, swapping lists with setItems redraws at once instead of
        // animating the change.
        binding.categoryRc.itemAnimator = null
        binding.settingsRc.itemAnimator = null
        binding.categoryRc.adapter = categoryAdapter
        binding.settingsRc.adapter = settingsAdapter
        binding.categoryRc.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Reverses what an editor entry's callback did: removes the panel, then makes the menu's
        // own children visible again.
        panel.exitCallback = {
            // Show the settings menu
            binding.also {
                it.root.removeView(panel.getRootView())
                it.root.setGroupVisible(true)
            }
        }

        with(ClickHelper) {
            binding.backBtn.onClick {
                onBackCallback?.invoke()
            }

            // Resets the shown category: it loads the default params from that category's file and
            // saves that category. Category 1 also restores the default game buttons. If
            // getParamsForFile gives null, the list stays as it was, but the save still runs.
            // Category 0 has no branch here, so only the refresh below happens.
            binding.defaultSettings.onClick {
                when(selectedCategory) {
                    1 -> {
                        SettingMenuUtil.getParamsForFile(SettingMenuUtil.CONTROL_SETTINGS_FILE)?.let {
                            settingsAdapter.setItems(it)
                        }
                        SettingMenuUtil.saveCategory(SettingCategory.CONTROL)
                        SettingGameButtonUtil.setDefaultButtons()
                    }
                    2 -> {
                        SettingMenuUtil.getParamsForFile(SettingMenuUtil.GRAPHIC_SETTINGS_FILE)?.let {
                            settingsAdapter.setItems(it)
                        }
                        SettingMenuUtil.saveCategory(SettingCategory.GRAPHIC)
                    }
                    3 -> {
                        SettingMenuUtil.getParamsForFile(SettingMenuUtil.AUDIO_SETTINGS_FILE)?.let {
                            settingsAdapter.setItems(it)
                        }
                        SettingMenuUtil.saveCategory(SettingCategory.AUDIO)
                    }
                    4 -> {
                        SettingMenuUtil.getParamsForFile(SettingMenuUtil.GAME_SETTINGS_FILE)?.let {
                            settingsAdapter.setItems(it)
                        }
                        SettingMenuUtil.saveCategory(SettingCategory.GAME)
                    }
                }
                settingsAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * When null, the back button does nothing.
     */
    var onBackCallback: (() -> Unit)? = null

    /**
     * Each call reloads all five categories and sets fresh callbacks on their options. The
     * closures below capture these lists, so category clicks show the objects loaded by the latest
     * call.
     */
    fun setupMenu() {
        val audioSettings = SettingMenuUtil.loadCategory(SettingCategory.AUDIO)
        val controlSettings = SettingMenuUtil.loadCategory(SettingCategory.CONTROL)
        val gameSettings = SettingMenuUtil.loadCategory(SettingCategory.GAME)
        val graphicSettings = SettingMenuUtil.loadCategory(SettingCategory.GRAPHIC)
        val personalSettings = SettingMenuUtil.loadCategory(SettingCategory.PERSONALIZATION)

        // Because selectedCategory outlives a call, reopening the menu shows the list last picked.
        when(selectedCategory) {
            0 -> settingsAdapter.setItems(personalSettings)
            1 -> settingsAdapter.setItems(controlSettings)
            2 -> settingsAdapter.setItems(graphicSettings)
            3 -> settingsAdapter.setItems(audioSettings)
            4 -> settingsAdapter.setItems(gameSettings)
        }

        val categories = listOf(
            SettingsCategory(
                id = 0,
                name = "ПЕРСОНАЛИЗАЦИЯ",
                isActive = true
            ),
            SettingsCategory(
                id = 1,
                name = "УПРАВЛЕНИЕ"
            ),
            SettingsCategory(
                id = 2,
                name = "ГРАФИКА"
            ),
            SettingsCategory(
                id = 3,
                name = "АУДИО"
            ),
            SettingsCategory(
                id = 4,
                name = "ИГРА"
            )
        )

        categoryAdapter.setSettingsCategories(categories)

        // selectedCategory takes the adapter position, not category.id. These agree only because
        // the ids 0 to 4 follow the list order above.
        categoryAdapter.onSettingsCategoryClick = { category, pos ->

            when(category.id) {
                0 -> settingsAdapter.setItems(personalSettings)
                1 -> settingsAdapter.setItems(controlSettings)
                2 -> settingsAdapter.setItems(graphicSettings)
                3 -> settingsAdapter.setItems(audioSettings)
                4 -> settingsAdapter.setItems(gameSettings)
            }

            selectedCategory = pos
        }

        // The option titled НАСТРОЙКА УПРАВЛЕНИЯ does not change a value. It replaces the list
        // with the two editor entries. Any other control option applies its value only if it is
        // active, then saves whatever list the adapter holds.
        controlSettings.forEach { param ->
            param.deeps.forEach { deep ->
                deep.callback = {
                    if(param.title.uppercase() == "НАСТРОЙКА УПРАВЛЕНИЯ") {
                        settingsAdapter.setItems(menuItems)
                    } else {
                        if(deep.isActive){
                            SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                        }
                        // The saved JSON is the adapter's whole current list, so the file gets
                        // every param of the shown category, not just the changed one.
                        SettingMenuUtil.saveFile(settingsAdapter.getItems().toJsonString(), SettingMenuUtil.CONTROL_SETTINGS_FILE)
                    }
                }
            }
        }

        audioSettings.forEach { param ->
            param.deeps.forEach { deep ->
                deep.callback = {
                    if(deep.isActive){
                        SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                    }
                    SettingMenuUtil.saveFile(settingsAdapter.getItems().toJsonString(), SettingMenuUtil.AUDIO_SETTINGS_FILE)
                }
            }
        }

        graphicSettings.forEach { param ->
            param.deeps.forEach { deep ->
                deep.callback = {
                    if(deep.isActive){
                        // Brightness alone is halved before it is applied. A deep value of 80
                        // reaches updateMenuParam as 40, while the saved file keeps 80, since the
                        // items themselves are not changed.
                        SettingMenuUtil.updateMenuParam(param.paramId, if(param.paramId == GameSetting.BRIGHTNESS.ordinal) deep.value/2 else deep.value)
                    }
                    SettingMenuUtil.saveFile(settingsAdapter.getItems().toJsonString(), SettingMenuUtil.GRAPHIC_SETTINGS_FILE)
                }
            }
        }

        gameSettings.forEach { param ->
            param.deeps.forEach { deep ->
                deep.callback = {
                    if(deep.isActive){
                        SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                    }
                    SettingMenuUtil.saveFile(settingsAdapter.getItems().toJsonString(), SettingMenuUtil.GAME_SETTINGS_FILE)
                }
            }
        }

        // Personalization options never call updateMenuParam. Their position in deeps is applied
        // straight to the keyboard or the nametag style, and the list is then saved.
        personalSettings.forEach { param ->
            param.deeps.forEachIndexed { pos, deep ->
                deep.callback = {

                    if(param.paramId == GameSetting.KEYBOARD_SETTING.value) {

                        // The option's index in deeps is passed as the type. If Samp.hud is
                        // null, the type is not applied, but the file is still saved.
                        Samp.hud?.setKeyboardType(pos)
                    } else if(param.paramId == GameSetting.NICKNAMES_VISUAL.value) {
                        // As with the keyboard, the option's index in deeps is used as the style.
                        NametagDrawer.setStyle(pos)
                    }

                    SettingMenuUtil.saveFile(settingsAdapter.getItems().toJsonString(), SettingMenuUtil.PERSONALIZATION_SETTINGS_FILE)
                }
            }
        }

    }

    /**
     * A member extension, so it can be called only inside SettingsMenu. GONE also frees the
     * children's layout space, which INVISIBLE would keep.
     */
    fun ViewGroup.setGroupVisible(visible: Boolean) {
        val visibilityFlag = if(visible) View.VISIBLE else View.GONE
        for(index in 0 until this.childCount) {
            getChildAt(index).visibility = visibilityFlag
        }
    }

    /**
     * The root is inflated without a parent; the host must add this view somewhere for the menu to
     * show.
     */
    fun getRootView(): View = binding.root

    companion object {
        /**
         * Two button entries, each with a single deep of value 0, shown by the НАСТРОЙКА
         * УПРАВЛЕНИЯ option. They live in the companion, so all instances share them, and each new
         * SettingsMenu sets their callbacks again, which leaves the latest instance's callbacks in
         * place.
         */
        private val menuItems = listOf(
            SettingParam(
                type = ControlType.BUTTON,
                title = "УПРАВЛЕНИЕ ПЕШКОМ",
                deeps = listOf(
                    SettingDeep(
                        value = 0,
                        name = "",
                    )
                )
            ),
            SettingParam(
                type = ControlType.BUTTON,
                title = "УПРАВЛЕНИЕ В АВТО",
                deeps = listOf(
                    SettingDeep(
                        value = 0,
                        name = "",
                    )
                )
            )
        )
    }
}
