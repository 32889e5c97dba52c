/*
 * Dispatches vehicle-control radial items to commands that take the target's id, then destroys the
 * menu. The when checks titles in order, so if two entries shared a title only the first branch
 * would run. A title that matches no entry is ignored.
 */
package com.jalvolin.game.gui.radialMenu

import com.jalvolin.game.core.Samp
import menu.MenuItem

class VehicleControlHandler(
    private val target: RadialMenu.Target,
    private val radialMenu: RadialMenu
) : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {
        when (item.title) {
            RadialMenu.Companion.VehicleControlItems.DOOR_OPEN.title -> {
                Samp.sendCommand("/lockcar ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.VehicleControlItems.DOOR_CLOSE.title -> {
                Samp.sendCommand("/lockcar ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.VehicleControlItems.GASOLINE.title -> {
                Samp.sendCommand("/jerrycan ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.VehicleControlItems.TECHNICAL_PASSPORT.title -> {
                // The technical passport item uses its own command, separate from the "/pts"
                // command sent by PointsCarHandler.
                Samp.sendCommand("/ptswithdl ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.VehicleControlItems.TRUNK.title -> {
                Samp.sendCommand("/trunk ${target.id}")
                radialMenu.destroy()
            }

        }
    }
}
