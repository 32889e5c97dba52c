/*
 * Singleton callable that passes true for both toggleAll flags on the given Hud.
 */
package alledor

import com.jalvolin.game.gui.hud.Hud

object EnableAllHud : (Hud) -> Unit {
    override fun invoke(hud: Hud) {
        hud.toggleAll(true, true)
    }
}
