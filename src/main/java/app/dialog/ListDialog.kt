/*
 * Each show splits content into non-empty lines and gives the adapter one row per line, with color
 * markup converted for display. The first row starts as the selection. The adapter callback
 * updates selectedRow when a row is tapped. Both buttons report selectedRow, but only confirm adds
 * the raw line text, encoded as windows-1251.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.anim.ClickHelper
import app.core.ColorMarkup
import app.dialog.base.Dialog
import app.dialog.model.DialogListObject
import app.dialog.ui.DialogListAdapter
import com.jalvolin.game.databinding.DialogStyleListBinding
import com.jalvolin.game.gui.dialog.DialogManager
import com.jalvolin.game.gui.dialog.DialogType
import com.jalvolin.game.utils.addContentMatchParent
import com.jalvolin.game.utils.setSampText

/** LIST style: one row per content line; confirm sends the chosen row and its text. */
class ListDialog(
    private val dialogManager: DialogManager,
    private val activity: Activity,
): Dialog {
    override val type: DialogType = DialogType.LIST
    private val binding: DialogStyleListBinding = DialogStyleListBinding.inflate(activity.layoutInflater)
    override val view: View = binding.root

    /**
     * The raw lines are kept so confirm can send the text without the span conversion used for
     * display.
     */
    private var lines: List<String> = emptyList()
    private var selectedRow = 0
    /**
     * The adapter reports the tapped row's index, which indexes lines directly.
     */
    private val adapter = DialogListAdapter { selectedRow = it }

    init {
        binding.dialogList.adapter = adapter
        // Spacing of 8 is applied in both directions between rows.
        binding.dialogList.addItemDecoration(ItemSpacingDecoration(ITEM_SPACING, ITEM_SPACING))
    }

    override fun show(
        dialogId: Int,
        caption: String,
        content: String,
        leftBtnText: String,
        rightBtnText: String
    ) {
        (view.parent as? ViewGroup)?.removeView(view)

        activity.addContentMatchParent(view)
        ClickHelper.animate(view, forward = true)

        binding.leftButtonText.visibility =
            if (leftBtnText.isEmpty()) View.GONE else View.VISIBLE
        binding.rightButtonText.visibility =
            if (rightBtnText.isEmpty()) View.GONE else View.VISIBLE

        binding.leftButtonText.text = leftBtnText
        binding.rightButtonText.text = rightBtnText
        binding.captionText.setSampText(caption)

        // The first row starts chosen, as in the headers tab list.
        lines = content.split("\n").filter { it.isNotEmpty() }
        // Empty lines are dropped before indexing, so "A\n\nB" gives A as row 0 and B as row 1.
        selectedRow = 0
        // Only index 0 is built active, matching the selectedRow reset just above.
        adapter.submitList(lines.mapIndexed { index, line ->
            DialogListObject(ColorMarkup.toSpanned(line), isActive = index == 0)
        })

        ClickHelper.setClickAction(binding.leftButton) {
            // With empty content, lines is empty, getOrNull yields null and an empty string is
            // sent.
            dialogManager.sendResponse(
                CONFIRM_RESULT, dialogId,
                selectedRow,
                inputText = (lines.getOrNull(selectedRow) ?: "").toByteArray(charset("windows-1251"))
            )
            dismiss()
        }
        ClickHelper.setClickAction(binding.rightButton) {
            // Cancel still reports the current row but sends no text.
            dialogManager.sendResponse(
                CANCEL_RESULT, dialogId,
                selectedRow,
                inputText = "".toByteArray(charset("windows-1251"))
            )
            dismiss()
        }
    }

    companion object {
        const val CONFIRM_RESULT = 1
        const val CANCEL_RESULT = 0
        private const val ITEM_SPACING = 8
    }
}
