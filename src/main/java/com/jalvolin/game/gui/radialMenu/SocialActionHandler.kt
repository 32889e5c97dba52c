/*
 * Handles the social radial items, paying or greeting the target by sending a command with its id
 * and then closing the menu. A title that matches no entry has no effect.
 */
package com.jalvolin.game.gui.radialMenu

import com.jalvolin.game.core.Samp
import menu.MenuItem

class SocialActionHandler(
    private val target: RadialMenu.Target,
    private val radialMenu: RadialMenu
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when (item.title) {
            RadialMenu.Companion.SocialActionItems.GIVE_MONEY.title -> {
                Samp.sendCommand("/pay ${target.id}")
                radialMenu.destroy()
            }
            RadialMenu.Companion.SocialActionItems.SHAKE_HANDS.title -> {
                Samp.sendCommand("/hi ${target.id}")
                radialMenu.destroy()
            }
        }
    }
}
