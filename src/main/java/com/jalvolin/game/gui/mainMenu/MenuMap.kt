/*
 * Builds the main menu's map screen. The constructor inflates the layout, fills an adapter with
 * the fixed icon legend sorted by title, and wires the back button and the legend toggle. A back
 * click is forwarded to onBackPressed, which the owner assigns after construction; while it is
 * null the click does nothing. Whether the legend is open is read from the arrow's rotation, not
 * kept in a field, so anything else that rotates the arrow changes which animation the next click
 * plays. toggleMap is a native method with no Kotlin body.
 */
package com.jalvolin.game.gui.mainMenu

import android.app.Activity
import android.view.View
import app.anim.ClickHelper
import app.resources.ResourceIds
import app.settings.MapIcon
import app.ui.menu.MapIconsAdapter
import com.jalvolin.game.databinding.MenuMapLayoutBinding

class MenuMap(activity: Activity) {

    /**
     * compareValues compares titles as plain Strings by UTF-16 code unit, not by locale collation;
     * for example, АВТОСАЛОН sorts before АРМИЯ because В comes before Р.
     */
    private class TitleComparator : Comparator<MapIcon> {
        override fun compare(o1: MapIcon, o2: MapIcon): Int {
            return compareValues(o1.title, o2.title)
        }
    }

    companion object {
        /**
         * Shared by every instance, and each instance hands a sorted copy to its adapter, so the
         * order written here is not the order shown.
         */
        val mapIcons = listOf(
            MapIcon("ВАШЕ МЕСТОПОЛОЖЕНИЕ", ResourceIds.drawable.map_icon_nav),
            MapIcon("ЗАКУСОЧНАЯ", ResourceIds.drawable.map_icon_pizza),
            MapIcon("МАК", ResourceIds.drawable.map_icon_mac),
            MapIcon("КРУГЛОСУТОЧНЫЙ МАГАЗИН", ResourceIds.drawable.map_icon_product_shop),
            MapIcon("МЭРИЯ", ResourceIds.drawable.map_icon_government),
            MapIcon("БАНК", ResourceIds.drawable.map_icon_bank),
            MapIcon("МВД", ResourceIds.drawable.map_icon_mvd),
            MapIcon("РАБОТА", ResourceIds.drawable.map_icon_job),
            MapIcon("КАЗИНО", ResourceIds.drawable.map_icon_casino),
            MapIcon("МАГАЗИН ОДЕЖДЫ", ResourceIds.drawable.map_icon_clothing_shop),
            MapIcon("МАГАЗИН АКСЕССУАРОВ", ResourceIds.drawable.map_icon_accessory_shop),
            MapIcon("АВТОСАЛОН", ResourceIds.drawable.map_icon_car_shop),
            MapIcon("КУПЛЕННЫЙ ДОМ", ResourceIds.drawable.map_icon_sold_house),
            MapIcon("СВОБОДНЫЙ ДОМ", ResourceIds.drawable.map_icon_vaccant_house),
            MapIcon("ПОДЪЕЗД", ResourceIds.drawable.map_icon_entrance),
            MapIcon("ОРУЖЕЙНЫЙ МАГАЗИН", ResourceIds.drawable.map_icon_ammunition),
            MapIcon("АРМИЯ", ResourceIds.drawable.map_icon_army),
            MapIcon("БОЛЬНИЦА", ResourceIds.drawable.map_icon_hospital),
            MapIcon("ЗАПРАВКА", ResourceIds.drawable.map_icon_fuel_station),
        )
    }

    /**
     * Inflated with a null parent, so the root's layout_ attributes from the XML are not applied
     * until whoever calls getRootView attaches the view.
     */
    val binding: MenuMapLayoutBinding =
        MenuMapLayoutBinding.bind(
            activity.layoutInflater.inflate(
                ResourceIds.Layout.menu_map_layout,
                null
            )
        )

    fun getRootView(): View = binding.root

    /**
     * Called from the back button click and null by default.
     */
    var onBackPressed: (() -> Unit)? = null

    val iconAdapter = MapIconsAdapter()

    init {
        binding.mapIconsRc.adapter = iconAdapter

        iconAdapter.setMapIcons(mapIcons.sortedWith(TitleComparator()))

        with(ClickHelper) {
            binding.backBtn.setOnClickAction {
                onBackPressed?.invoke()
            }
            // Toggles the icon legend: slides it out when the arrow is up, back in otherwise
            binding.menuMapSelector.setOnClickAction {
                // Rotation 0 means the legend is shown. The arrow flips to 180 when the slide-out
                // starts, and the container is hidden only when the slide-out ends.
                if (binding.menuMapSelectorArrow.rotation == 0f) {
                    binding.mapIconsContainer.playAnimation(
                        ClickHelper.AnimationType.OUT_SCREEN_DOWN,
                        startingAction = {
                            binding.menuMapSelectorArrow.rotation = 180f
                        },
                        endingAction = {
                            binding.mapIconsContainer.visibility = View.GONE
                        })
                } else {
                    // Visibility is restored in the starting action so the container can be seen
                    // while it slides back in. Resetting the arrow to 0 makes the next click hide
                    // the legend again.
                    binding.mapIconsContainer.playAnimation(
                        ClickHelper.AnimationType.SCREEN_TO_DEFAULT,
                        startingAction = {
                            binding.mapIconsContainer.visibility = View.VISIBLE
                            binding.menuMapSelectorArrow.rotation = 0f
                        })
                }
            }
        }
    }

    /**
     * Calling this requires a registered native implementation; without one the call throws
     * UnsatisfiedLinkError.
     */
    external fun toggleMap(isOpened: Boolean)
}
