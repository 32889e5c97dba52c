/*
 * Swaps the menu back to the panel. The menu slides down by its own height over 300 ms, and only
 * when that slide finishes is it hidden and the panel slid back to zero offset.
 */
package app.speedometer

import android.view.View
import com.jalvolin.game.databinding.SpeedometerBinding

internal class MenuToPanelAction(private val binding: SpeedometerBinding) : () -> Unit {
    override fun invoke() {
        binding.speedometerMenu.animate().setDuration(
            300
        ).translationY(
            binding.speedometerMenu.height.toFloat()
        ).withEndAction {
            displayPanel(binding)
        }.start()
    }

    private fun displayPanel(binding: SpeedometerBinding) {
        binding.speedometerMenu.visibility = View.GONE
        binding.speedometerPanel.visibility = View.VISIBLE
        binding.speedometerPanel.animate().setDuration(300).translationY(0.0f)
            .start()
    }
}
