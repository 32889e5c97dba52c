/*
 * Swaps the panel for the menu. The panel slides down by its own height over 300 ms, and only then
 * is it hidden and the menu shown and slid up from its offset to zero.
 */
package app.speedometer

import android.view.View
import com.jalvolin.game.databinding.SpeedometerBinding

internal class PanelToMenuAction(private val binding: SpeedometerBinding) : () -> Unit {
    override fun invoke() {
        binding.speedometerPanel.animate().setDuration(
            300
        ).translationY(
            binding.speedometerPanel.height.toFloat()
        ).withEndAction {
            displayMenu(binding)
        }.start()
    }

    private fun displayMenu(binding: SpeedometerBinding) {
        binding.speedometerPanel.visibility = View.GONE
        binding.speedometerMenu.visibility = View.VISIBLE
        binding.speedometerMenu.animate().setDuration(300).translationY(0.0f)
            .start()
    }
}
