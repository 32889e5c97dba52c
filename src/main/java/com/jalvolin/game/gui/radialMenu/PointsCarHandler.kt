/*
 * Maps the vehicle-papers radial items to a command carrying the target's id, then destroys the
 * menu. A title that matches neither entry is ignored and the menu stays open.
 */
package com.jalvolin.game.gui.radialMenu

import com.jalvolin.game.core.Samp
import menu.MenuItem

class PointsCarHandler(
    private val target: RadialMenu.Target,
    private val radialMenu: RadialMenu
) : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {
        when (item.title) {
            RadialMenu.Companion.PointsCarItems.SHOW_PTS.title -> {
                Samp.sendCommand("/pts ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.PointsCarItems.SELL_CAR.title -> {
                Samp.sendCommand("/sellmycar ${target.id}")
                radialMenu.destroy()
            }

        }
    }
}
