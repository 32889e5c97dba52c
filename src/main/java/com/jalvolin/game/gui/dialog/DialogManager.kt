/*
 * Keeps one dialog instance per DialogType and shows the matching one on request. showDialog moves
 * to the UI thread, where openDialog may refuse the request, then resolves the style id and clears
 * competing UI. It then shows the dialog, raises it above the content view and records its type.
 * resetCurrentDialog clears that record only for the type that is current, so an older dialog
 * closing cannot wipe a newer one's state.
 */
package com.jalvolin.game.gui.dialog

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.core.getTotalElevation
import app.dialog.InputDialog
import app.dialog.ListDialog
import app.dialog.MsgBoxDialog
import app.dialog.TabListDialog
import app.dialog.TabListHeadersDialog
import app.dialog.base.Dialog
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElementId

object DialogManager {
    const val TAG = "DialogManager"

    /**
     * Built on first access, so Samp.getActivity() must already return the activity by then;
     * PASSWORD reuses InputDialog with its flag set to true.
     */
    private val dialogsLazy = lazy {
        val activity = Samp.getActivity()
        val dialogs = DialogManager
        mapOf(
            DialogType.MSGBOX to MsgBoxDialog(dialogs, activity),
            DialogType.INPUT to InputDialog(dialogs, activity, false),
            DialogType.LIST to ListDialog(dialogs, activity),
            DialogType.PASSWORD to InputDialog(dialogs, activity, true),
            DialogType.TAB_LIST to TabListDialog(dialogs, activity),
            DialogType.TAB_LIST_HEADERS to TabListHeadersDialog(dialogs, activity)
        )
    }

    var currentDialogType: DialogType? = null
        private set

    fun getDialogs(): Map<DialogType, Dialog> = dialogsLazy.value

    /**
     * Dismisses every cached dialog; it does not reset currentDialogType.
     */
    fun destroyAll() {
        Log.d(TAG, "Destroy all dialogues")
        getDialogs().values.forEach(Dialog::dismiss)
    }

    fun showDialog(
        dialogId: Int,
        style: Int,
        caption: String,
        content: String,
        leftBtnText: String,
        rightBtnText: String
    ) {
        val activity = Samp.getActivity()
        activity.runOnUiThread {
            openDialog(dialogId, style, caption, content, leftBtnText, rightBtnText)
        }
    }

    private fun openDialog(
        dialogId: Int,
        styleId: Int,
        caption: String,
        content: String,
        leftBtnText: String,
        rightBtnText: String
    ) {
        if (Samp.isUiExist(UiElementId.GAME_LOAD)) {
            // While the loading screen exists, the request is answered at once through native code
            // with style 0, button -1 and empty input, instead of showing anything.
            sendResponse(0, dialogId, -1, ByteArray(0))
            Log.i(TAG, "Cannot open dialog within gui GAME_LOAD")
            return
        }

        // An unknown style id is dropped with no response sent and no UI closed.
        val style = DialogType.fromId(styleId) ?: return

        // Runs only after the style is known, so a rejected request leaves the main menu and
        // notices intact.
        Samp.destroyAllUi(UiElementId.MAIN_MENU, UiElementId.NOTICES)

        getDialogs()[style]?.show(dialogId, caption, content, leftBtnText, rightBtnText)
        getDialogs()[style]?.let { elevateDialog(it) }
        currentDialogType = style
    }

    fun resetCurrentDialog(dialog: DialogType) {
        if (currentDialogType != dialog) return
        currentDialogType = null
    }

    external fun sendResponse(style: Int, dialogId: Int, button: Int, inputText: ByteArray?)

    /**
     * Posts destroyAll to the UI thread, for callers running on other threads.
     */
    fun destroyAllOnUiThread() = Samp.getActivity().runOnUiThread { destroyAll() }

    fun elevateDialog(dialog: Dialog) {
        val view: View? = Samp.getActivity().findViewById(android.R.id.content)
        // Places the dialog 1f above the total elevation reported for the activity's content view,
        // so it draws over that content.
        dialog.view.elevation = (view as ViewGroup).getTotalElevation() + 1f
    }
}
