/*
 * Builds a full-screen popup with a title, a description rendered from colour tags, an icon chosen
 * by DialogType and a single button. It adds itself to the container during construction, so show
 * only hands back the binding. The popup's elevation is one above the container's total elevation,
 * which draws it over the container's other children. Its background animates in, and a tap on the
 * button removes it before onOkAction runs.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.anim.ClickHelper
import app.core.ColorMarkup
import app.core.getTotalElevation
import app.resources.R
import com.jalvolin.game.databinding.LauncherDialogBinding

/**
 * Adds itself over container when constructed; the button removes it and then runs onOkAction.
 * The description may carry {RRGGBB} colour tags.
 */
class InfoDialog(
    context: Context,
    container: ViewGroup,
    title: String? = null,
    description: String? = null,
    onOkAction: (() -> Unit)? = null,
    buttonText: String? = null,
    type: DialogType = DialogType.FAILURE
) {
    enum class DialogType { WTF, WARNING, FAILURE, HAPPY }

    private val binding = LauncherDialogBinding.inflate(LayoutInflater.from(context))

    init {
        binding.title.text = title
        // A null description is shown as empty text.
        binding.description.text = ColorMarkup.toSpanned(description ?: "")
        // A null buttonText keeps the label the layout already has.
        buttonText?.let { binding.btnText.text = it }
        binding.emojiIcon.setImageResource(
            when (type) {
                DialogType.WTF -> R.drawable.emoji_thinking
                DialogType.WARNING -> R.drawable.ic_warning
                DialogType.FAILURE -> R.drawable.emoji_sad
                DialogType.HAPPY -> R.drawable.emoji_happy
            }
        )
        binding.root.elevation = container.getTotalElevation() + 1
        container.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ClickHelper.animate(binding.popUpBg, forward = true)
        ClickHelper.setOnClick(binding.popUpBtn) {
            container.removeView(binding.root)
            onOkAction?.invoke()
        }
    }

    fun show(): LauncherDialogBinding = binding
}
