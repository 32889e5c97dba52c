/*
 * Closes the tab screen; used as the close button's click action.
 */
package com.jalvolin.game.gui.tab

object DestroyTabAction : () -> Unit {
    override fun invoke() {
        Tab.destroy()
    }
}
