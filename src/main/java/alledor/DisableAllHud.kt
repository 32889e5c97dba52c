/*
 * Singleton callable that passes false for both toggleAll flags on the given Hud.
 */
package alledor

import com.jalvolin.game.gui.hud.Hud

object DisableAllHud : (Hud) -> Unit {
    override fun invoke(hud: Hud) {
        hud.toggleAll(false, false)
    }
}
