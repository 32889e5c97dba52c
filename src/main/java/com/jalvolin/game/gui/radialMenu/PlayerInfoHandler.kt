/*
 * Turns a chosen player-info item from the radial menu into a chat command aimed at the target's
 * id, then closes the menu. Items are matched by title against the PlayerInfo entries. A title
 * that matches none sends nothing and leaves the menu open.
 */
package com.jalvolin.game.gui.radialMenu

import com.jalvolin.game.core.Samp
import menu.MenuItem

class PlayerInfoHandler(
    private val target: RadialMenu.Target,
    private val radialMenu: RadialMenu
) : (MenuItem) -> Unit{
    override fun invoke(item: MenuItem) {
        when (item.title) {
            // Each branch sends the command first and destroys the menu after it; for example, the
            // passport item with target id 7 sends "/showpass 7".
            RadialMenu.Companion.PlayerInfo.FRACTION_ID.title -> {
                Samp.sendCommand("/fractionid ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.PlayerInfo.PASSPORT.title -> {
                Samp.sendCommand("/showpass ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.PlayerInfo.LICENSE.title -> {
                Samp.sendCommand("/lic ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.PlayerInfo.MEDICAL_CARD.title -> {
                Samp.sendCommand("/medbook ${target.id}")
                radialMenu.destroy()
            }
        }
    }
}
