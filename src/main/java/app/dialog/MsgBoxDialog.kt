/*
 * Shows a message box with a caption, scrollable content and up to two buttons on top of the
 * activity. The view is inflated and bound once, when the dialog is constructed, and every show
 * call reuses it. Each button sends a fixed result code for the given dialog id to the
 * DialogManager and then dismisses the dialog.
 */
package app.dialog

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import app.anim.ClickHelper
import app.resources.ResourceIds
import com.jalvolin.game.databinding.DialogMsgboxBinding
import com.jalvolin.game.gui.dialog.DialogManager
import com.jalvolin.game.gui.dialog.DialogType
import com.jalvolin.game.utils.addContentMatchParent
import com.jalvolin.game.utils.setSampText
import app.dialog.base.Dialog

class MsgBoxDialog(
    private val dialogManager: DialogManager,
    private val activity: Activity,
): Dialog {
    override val type: DialogType = DialogType.MSGBOX
    override val view: View =
        activity.layoutInflater.inflate(ResourceIds.Layout.dialog_msgbox, null)
    private val binding: DialogMsgboxBinding = DialogMsgboxBinding.bind(view)

    override fun show(
        dialogId: Int,
        caption: String,
        content: String,
        leftBtnText: String,
        rightBtnText: String
    ) {
        (view.parent as? ViewGroup)?.removeView(view)

        // The reused view may still be attached from an earlier showing, so it is removed from its
        // old parent first; Android throws if a view that already has a parent is added again.
        activity.addContentMatchParent(view)
        ClickHelper.animate(view, forward = true)

        // An empty label hides only the text view, and GONE also removes it from the layout; the
        // button views keep their click actions.
        binding.leftButtonText.visibility =
            if (leftBtnText.isEmpty()) View.GONE else View.VISIBLE
        binding.rightButtonText.visibility =
            if (rightBtnText.isEmpty()) View.GONE else View.VISIBLE

        binding.leftButtonText.text = leftBtnText
        binding.rightButtonText.text = rightBtnText
        binding.contentText.movementMethod = ScrollingMovementMethod()
        // The text view is reused, so without this reset a new message would open at the previous
        // message's scroll offset.
        binding.contentText.scrollY = 0
        binding.captionText.setSampText(caption)
        binding.contentText.setSampText(content)

        ClickHelper.setClickAction(binding.leftButton) {
            // Confirm passes CONFIRM_RESULT both as the response code and in the next argument,
            // together with an empty string encoded as windows-1251 bytes.
            dialogManager.sendResponse(
                CONFIRM_RESULT, dialogId,
                CONFIRM_RESULT,
                inputText = "".toByteArray(charset("windows-1251"))
            )
            dismiss()
        }
        ClickHelper.setClickAction(binding.rightButton) {
            dialogManager.sendResponse(
                CANCEL_RESULT, dialogId,
                CANCEL_RESULT,
                inputText = "".toByteArray(charset("windows-1251"))
            )
            dismiss()
        }
    }

    companion object {
        /**
         * These values are the codes the two buttons report to the DialogManager.
         */
        const val CONFIRM_RESULT = 1
        const val CANCEL_RESULT = 0
    }
}
