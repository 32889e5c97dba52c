/*
 * Sends the sell command for the house, flat or business chosen from the radial menu, with the
 * target's id appended, and closes the menu afterwards. The item is picked by exact title match,
 * and any other title does nothing.
 */
package com.jalvolin.game.gui.radialMenu

import com.jalvolin.game.core.Samp
import menu.MenuItem

class PropertySellHandler(
    private val target: RadialMenu.Target,
    private val radialMenu: RadialMenu
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when (item.title) {
            // With target id 12, choosing the flat sends "/sellmyflat 12".
            RadialMenu.Companion.PropertyItems.SELL_HOUSE.title -> {
                Samp.sendCommand("/sellmyhouse ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.PropertyItems.SELL_FLAT.title -> {
                Samp.sendCommand("/sellmyflat ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.PropertyItems.SELL_BUSINESS.title -> {
                Samp.sendCommand("/sellmybiz ${target.id}")
                radialMenu.destroy()
            }
        }
    }
}
