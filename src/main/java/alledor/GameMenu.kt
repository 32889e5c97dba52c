/*
 * The tiles are built in init: each container's item view is bound to a tile layout and given a
 * title and icon. A click on a tile reports its position through the native sendMenuClick, then
 * closes the menu. onShow turns the HUD, speedometer and player mode off, and destroy turns them
 * back on before the base class removes the element. Every button, close included, ends in
 * destroy, so the two stay paired.
 */
package alledor

import app.resources.ResourceIds
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.GameMenuLayoutBinding
import com.jalvolin.game.databinding.GameMenuTileLayoutBinding

/**
 * The menu the HUD's menu button opens. HUD, speedometer and player control are off while it is
 * shown; a tap on a tile or header button tells the engine its number and closes the menu.
 */
class GameMenu : UiElement<GameMenuLayoutBinding>(Samp.getActivity(), GameMenuLayoutBinding::class, UiElementId.GAME_MENU) {

    /**
     * The function is external, so its body is native, and calling it before its library is loaded
     * throws UnsatisfiedLinkError.
     */
    private external fun sendMenuClick(itemId: Int)

    init {
        // The list order fixes the numbers sent: container1 sends 0, and container11 sends 10.
        val tiles = listOf(
            binding.container1 to ("Персонаж" to ResourceIds.drawable.game_menu_person_ic),
            binding.container2 to ("Инвентарь" to ResourceIds.drawable.game_menu_inventory_ic),
            binding.container3 to ("Навигатор" to ResourceIds.drawable.game_menu_gps_ic),
            binding.container4 to ("Транспорт" to ResourceIds.drawable.game_menu_car_ic),
            binding.container5 to ("Семья" to ResourceIds.drawable.game_menu_family_ic),
            binding.container6 to ("Навыки" to ResourceIds.drawable.game_menu_human_ic),
            binding.container7 to ("Лидеры" to ResourceIds.drawable.game_menu_leaderboard_ic),
            binding.container8 to ("Онлайн" to ResourceIds.drawable.game_menu_online_ic),
            binding.container9 to ("Магазин" to ResourceIds.drawable.game_menu_shopping_cart_ic),
            binding.container10 to ("Репорт" to ResourceIds.drawable.game_menu_report_ic),
            binding.container11 to ("Настройки" to ResourceIds.drawable.game_menu_gear_ic),
        )
        tiles.forEachIndexed { index, (tile, content) ->
            GameMenuTileLayoutBinding.bind(tile.item).apply {
                tileV1Title.text = content.first
                tileV1Icon.setImageResource(content.second)
            }
            tile.setOnClickListener { sendMenuClick(index); destroy() }
        }
        // The header buttons follow the tiles in numbering.
        binding.listCommandsButton.setOnClickListener { sendMenuClick(tiles.size); destroy() }
        // With 11 tiles, the commands button sends 11 and the promo button sends 12; adding a tile
        // shifts both.
        binding.promoButton.setOnClickListener { sendMenuClick(tiles.size + 1); destroy() }
        // Close reports nothing to the engine; it only restores the HUD through destroy.
        binding.closeButton.setOnClickListener { destroy() }
    }

    override fun onShow() {
        super.onShow()
        Samp.actionWithUi(UiElementId.HUD, DisableAllHud)
        Samp.actionWithUi(UiElementId.SPEEDOMETER, DisableUiElement)
        Samp.togglePlayerMode(false)
    }

    override fun destroy() {
        // The HUD, speedometer and player mode are restored before super.destroy(), on every close
        // that goes through this method.
        Samp.actionWithUi(UiElementId.HUD, EnableAllHud)
        Samp.actionWithUi(UiElementId.SPEEDOMETER, EnableUiElement)
        Samp.togglePlayerMode(true)
        super.destroy()
    }
}
