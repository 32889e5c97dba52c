package app.popup

import android.content.Context
import android.view.ViewGroup

object PopUpController {
    /**
     * Отображает диалоговое окно.
     *
     * @param root главный контейнер, по которому будет выводится сообщение.
     * @param message сообщение, выводимое в диалоговом окне.
     * @param actionButtonText (По умолчанию null).
     * @param dialogType тип диалога.
     */
    fun showMessageDialog(
        activity: Context,
        root: ViewGroup,
        title: String? = null,
        message: String? = null,
        actionButtonText: String? = null,
        dialogType: InfoDialog.DialogType = InfoDialog.DialogType.FAILURE,
        onActionButtonClicked: (() -> Unit)? = null
    ) {
        // Arguments are positional, and the action comes before the button text in this call.
        InfoDialog(activity, root, title, message, onActionButtonClicked, actionButtonText, dialogType)
    }

    fun showLauncherSelection(
        activity: Context,
        root: ViewGroup,
        message: String,
        onAccept: () -> Unit,
        onClose: () -> Unit
    ) {
        // The popup adds itself to root in its constructor. No reference is kept or returned,
        // so it cannot be dismissed from here.
        LauncherSelectionPopUp(activity, root, message, onAccept, onClose)
    }
}
