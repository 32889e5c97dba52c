/*
 * Shows a full-screen confirmation popup over rootView as soon as it is constructed. It inflates
 * the layout, adds it above the other children, blurs the background, animates in and wires the
 * two buttons. Accept runs its callback and then dismiss(), which animates out and removes the
 * popup view. Decline only runs its callback.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.anim.ClickHelper
import app.blur.BlurController
import app.core.getTotalElevation
import com.jalvolin.game.databinding.LauncherSelectionPopUpBinding

class LauncherSelectionPopUp(
    private val context: Context,
    private val rootView: ViewGroup,
    text: String,
    accept: () -> Unit,
    decline: () -> Unit
) {
    private var binding: LauncherSelectionPopUpBinding
    init {
        binding = LauncherSelectionPopUpBinding.inflate(LayoutInflater.from(rootView.context))

        rootView.addView(
            binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // One unit above rootView.getTotalElevation(), so the popup is drawn above rootView's other
        // content.
        binding.root.elevation = rootView.getTotalElevation() + 1

        with(ClickHelper) {
            binding.launcherPopUp.animateScaleFade(true)
            // context must be an AppCompatActivity, otherwise this cast throws; its window
            // background is used to clear each blurred frame.
            binding.selectionPopUpBg.setupWith(rootView, BlurController(context)).setFrameClearDrawable((context as AppCompatActivity).window.decorView.background).setBlurRadius(20f)

            binding.text.text = text

            binding.acceptBtn.onClick { accept.invoke(); dismiss() }
            binding.declineBtn.onClick { decline.invoke() }
        }
    }
    fun dismiss() {
        with(ClickHelper) {
            binding.launcherPopUp.animateScaleFade(false, onEnd = {
                rootView.removeView(binding.launcherPopUp)
            })
        }
    }
}
