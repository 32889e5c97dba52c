package app.popup

import android.content.Context
import android.view.ViewGroup

object PopUpController {
    /**
     * Отображает диалоговое окно.
     *
     * @param viewGroup главный контейнер, по которому будет выводится сообщение.
     * @param message сообщение, выводимое в диалоговом окне.
     * @param linkText (По умолчанию null).
     * @param type тип диалога.
     */
    fun Context.showMessageDialog(
        viewGroup: ViewGroup,
        title: String? = null,
        message: String? = null,
        linkText: String? = null,
        type: InfoDialog.DialogType = InfoDialog.DialogType.FAILURE,
        action: (() -> Unit)? = null
    ) {
        // Arguments are positional, and action comes before linkText in this call.
        InfoDialog(this, viewGroup, title, message, action, linkText, type)
    }

    fun Context.showLauncherSelection(
        viewGroup: ViewGroup,
        text: String,
        accept: () -> Unit,
        decline: () -> Unit
    ) {
        // The popup adds itself to viewGroup in its constructor. No reference is kept or returned,
        // so it cannot be dismissed from here.
        LauncherSelectionPopUp(this, viewGroup, text, accept, decline)
    }
}
