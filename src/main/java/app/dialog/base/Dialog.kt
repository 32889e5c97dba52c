package app.dialog.base

import android.view.View
import android.view.ViewGroup
import com.jalvolin.game.gui.dialog.DialogManager
import com.jalvolin.game.gui.dialog.DialogType

/** A server dialog of one style; DialogManager keeps one reused instance per type. */
interface Dialog {
    val type: DialogType
    val view: View

    fun show(dialogId: Int, caption: String, content: String, leftBtnText: String, rightBtnText: String)

    /** Takes the view off the screen and clears this type as the current dialog. */
    fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
        DialogManager.resetCurrentDialog(type)
    }
}
