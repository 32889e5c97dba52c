/*
 * One view is inflated per instance and reused: each show detaches it, re-adds it to the activity
 * and rebinds its texts. The buttons are re-wired with the current dialogId. Confirm sends the
 * typed text encoded as windows-1251; cancel sends empty bytes. The password flag fixes both the
 * reported type and the input masking for the instance's lifetime.
 */
package app.dialog

import android.app.Activity
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import app.anim.ClickHelper
import app.dialog.base.Dialog
import com.jalvolin.game.databinding.DialogInputBinding
import com.jalvolin.game.gui.dialog.DialogManager
import com.jalvolin.game.gui.dialog.DialogType
import com.jalvolin.game.utils.addContentMatchParent
import com.jalvolin.game.utils.setSampText

/** INPUT and PASSWORD styles: confirm sends the typed text. */
class InputDialog(
    private val dialogManager: DialogManager,
    private val activity: Activity,
    isPassword: Boolean,
): Dialog {
    override val type: DialogType = if (isPassword) DialogType.PASSWORD else DialogType.INPUT
    private val binding: DialogInputBinding = DialogInputBinding.inflate(activity.layoutInflater)
    override val view: View = binding.root

    init {
        // The password variation masks typed characters; plain text shows them.
        binding.input.inputType = if (isPassword) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT
        }
    }

    override fun show(
        dialogId: Int,
        caption: String,
        content: String,
        leftBtnText: String,
        rightBtnText: String
    ) {
        (view.parent as? ViewGroup)?.removeView(view)

        // The view is detached first because a view can have only one parent.
        activity.addContentMatchParent(view)
        ClickHelper.animate(view, forward = true)

        // An empty button label hides only the text view; its button stays clickable.
        binding.leftButtonText.visibility =
            if (leftBtnText.isEmpty()) View.GONE else View.VISIBLE
        binding.rightButtonText.visibility =
            if (rightBtnText.isEmpty()) View.GONE else View.VISIBLE

        binding.leftButtonText.text = leftBtnText
        binding.rightButtonText.text = rightBtnText
        binding.captionText.setSampText(caption)
        binding.contentText.setSampText(content)
        // The input is cleared so a reused dialog never shows text typed for an earlier one.
        binding.input.setText("")

        // The listener is replaced on each show, so it always sends the dialogId of the latest
        // call.
        ClickHelper.setClickAction(binding.leftButton) {
            // CONFIRM_RESULT goes in both the first and third arguments; characters windows-1251
            // cannot encode become the charset's replacement byte.
            dialogManager.sendResponse(
                CONFIRM_RESULT, dialogId,
                CONFIRM_RESULT,
                inputText = binding.input.text.toString().toByteArray(charset("windows-1251"))
            )
            dismiss()
        }
        ClickHelper.setClickAction(binding.rightButton) {
            // Cancel sends the same result code twice and an empty byte array.
            dialogManager.sendResponse(
                CANCEL_RESULT, dialogId,
                CANCEL_RESULT,
                inputText = "".toByteArray(charset("windows-1251"))
            )
            dismiss()
        }
    }

    companion object {
        const val CONFIRM_RESULT = 1
        const val CANCEL_RESULT = 0
    }
}
