/*
 * Shows a radial menu whose items and click handler depend on the code sent to receiveData, with
 * the target id parsed from the data string. Each item list comes from one of the companion's
 * enums and is turned into MenuItems numbered by position. A tap on the surrounding layout
 * destroys the element.
 */
package com.jalvolin.game.gui.radialMenu

import app.resources.ResourceIds
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.RadialMenuBinding
import menu.MenuItem

/**
 * Actions on a player, vehicle or property around the menu's centre; a tap outside the items
 * closes it.
 */
class RadialMenu : UiElement<RadialMenuBinding>(Samp.getActivity(), RadialMenuBinding::class, UiElementId.RADIAL_MENU) {

    /**
     * Wraps the target's id for the handler, which also receives this menu.
     */
    class Target(val id: Int)

    init {
        binding.radialMenuLayout.setOnClickListener { destroy() }
    }

    /**
     * code picks the items (0 player info, 1 car documents, 2 property, 3 social actions,
     * 4 vehicle control); data is the target's id.
     */
    override fun receiveData(code: Int, data: String) {
        // The data is trimmed before parsing, so " 42 " gives 42. Text that is not a number throws
        // NumberFormatException, and it is parsed even when the code turns out to be unknown.
        val target = Target(data.trim().toInt())
        // An unknown code returns early and leaves the current items unchanged.
        val menu: Pair<List<Item>, (MenuItem) -> Unit> = when (code) {
            0 -> PlayerInfo.entries to PlayerInfoHandler(target, this)
            1 -> PointsCarItems.entries to PointsCarHandler(target, this)
            2 -> PropertyItems.entries to PropertySellHandler(target, this)
            3 -> SocialActionItems.entries to SocialActionHandler(target, this)
            4 -> VehicleControlItems.entries to VehicleControlHandler(target, this)
            else -> return
        }
        binding.radialMenuEntity.setItems(
            menu.first.mapIndexed { index, item -> MenuItem(index, item.title, item.icon) },
            menu.second,
        )
    }

    companion object {
        /**
         * Shared shape that lets all five enums go through the same mapping to MenuItem.
         */
        interface Item {
            val title: String
            val icon: Int
        }

        enum class PlayerInfo(override val title: String, override val icon: Int) : Item {
            FRACTION_ID("Удостоверение", ResourceIds.drawable.radial_documents),
            PASSPORT("Паспорт", ResourceIds.drawable.radial_passport),
            LICENSE("Лицензии", ResourceIds.drawable.radial_driver_license),
            MEDICAL_CARD("Мед. карта", ResourceIds.drawable.radial_medical_card),
        }

        enum class PointsCarItems(override val title: String, override val icon: Int) : Item {
            SHOW_PTS("Показать ПТС", ResourceIds.drawable.radial_pts),
            SELL_CAR("Продать авто", ResourceIds.drawable.radial_sellcar),
        }

        enum class PropertyItems(override val title: String, override val icon: Int) : Item {
            SELL_HOUSE("Продать дом", ResourceIds.drawable.radial_sell_house),
            SELL_FLAT("Продать квартиру", ResourceIds.drawable.radial_sell_flat),
            SELL_BUSINESS("Продать бизнес", ResourceIds.drawable.radial_sell_business),
        }

        enum class SocialActionItems(override val title: String, override val icon: Int) : Item {
            GIVE_MONEY("Передать деньги", ResourceIds.drawable.radial_give_money),
            SHAKE_HANDS("Пожать руку", ResourceIds.drawable.radial_shake_hands),
        }

        enum class VehicleControlItems(override val title: String, override val icon: Int) : Item {
            DOOR_OPEN("Открыть", ResourceIds.drawable.radial_open_vehicle),
            DOOR_CLOSE("Закрыть", ResourceIds.drawable.radial_close_vehicle),
            GASOLINE("Канистра", ResourceIds.drawable.radial_use_gasoline),
            TECHNICAL_PASSPORT("Техпаспорт", ResourceIds.drawable.radial_technical_passport),
            TRUNK("Багажник", ResourceIds.drawable.radial_trunk),
        }
    }
}
