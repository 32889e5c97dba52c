/*
 * Shows tab-separated text as a table of rows the user can pick from. The left button reports the
 * picked row index to the DialogManager, and the right button reports cancel. On each show,
 * parseRows turns the lines into an index-to-cells map and buildTable creates the TableRows and
 * TextViews. Tapping a cell updates selectedRow and clickedRow, and the confirm action reads
 * clickedRow. The view is inflated once and reused, so show resets this selection state before it
 * builds a new table.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.anim.ClickHelper
import app.core.ColorMarkup
import app.resources.ResourceIds
import com.jalvolin.game.databinding.DialogTablistBinding
import com.jalvolin.game.gui.dialog.DialogManager
import com.jalvolin.game.gui.dialog.DialogType
import com.jalvolin.game.utils.addContentMatchParent
import com.jalvolin.game.utils.setSampText
import app.dialog.base.Dialog

class TabListDialog(
    private val dialogManager: DialogManager,
    private val activity: Activity,
): Dialog {
    override val type: DialogType = DialogType.TAB_LIST
    override val view: View =
        activity.layoutInflater.inflate(ResourceIds.Layout.dialog_tablist, null)
    private val binding: DialogTablistBinding = DialogTablistBinding.bind(view)

    /**
     * The !! makes construction fail if no font is returned for this resource.
     */
    private val typeface: Typeface = ResourcesCompat.getFont(activity, ResourceIds.Font.akrobat_semi_bold)!!
    private val normalBgRes = ResourceIds.Color.transparent
    private val activeBgRes = ResourceIds.drawable.dialog_list_item_active_bg
    /**
     * This is read and written only on the activeRowEnabled path in buildTable and onRowClick, and
     * show never turns that path on.
     */
    private var activeRow = 0
    private var selectedRow: TableRow? = null
    /**
     * -1 means no row has been picked, and that value is sent if confirm is pressed without a tap.
     */
    private var clickedRow = -1

    override fun show(
        dialogId: Int,
        caption: String,
        content: String,
        leftBtnText: String,
        rightBtnText: String
    ) {
        (view.parent as? ViewGroup)?.removeView(view)

        // The view is detached first because it may still hold a parent from an earlier showing.
        activity.addContentMatchParent(view)
        ClickHelper.animate(view, forward = true)

        binding.leftButtonText.visibility =
            if (leftBtnText.isEmpty()) View.GONE else View.VISIBLE
        binding.rightButtonText.visibility =
            if (rightBtnText.isEmpty()) View.GONE else View.VISIBLE

        // The selection is reset before a new table is built, so a row picked in an earlier
        // showing is never reported and selectedRow does not point into the discarded table.
        clickedRow = -1
        selectedRow = null
        val rows = parseRows(content)
        val table = buildTable(activity, rows)

        binding.dialogTablist.removeAllViews()
        binding.dialogTablist.addView(table)

        binding.captionText.setSampText(caption)
        binding.leftButtonText.text = leftBtnText
        binding.rightButtonText.text = rightBtnText

        // Confirm sends the picked row index in place of an item value.
        ClickHelper.setClickAction(binding.leftButton, 30) {
            dialogManager.sendResponse(
                CONFIRM_RESULT, dialogId,
                clickedRow,
                inputText = "".toByteArray(charset("windows-1251"))
            )
            dismiss()
        }
        ClickHelper.setClickAction(binding.rightButton, 30) {
            dialogManager.sendResponse(
                CANCEL_RESULT, dialogId,
                CANCEL_RESULT,
                inputText = "".toByteArray(charset("windows-1251"))
            )
            dismiss()
        }
    }

    private fun buildTable(
        context: Context,
        rows: Map<Int, List<String>>,
        activeRowEnabled: Boolean = false
    ): TableLayout {
        // Row 0 starts out as the highlighted row whenever row highlighting is enabled.
        activeRow = 0
        val table = TableLayout(context)
        table.layoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT
        )

        val rowsCount = rows.size
        // The first row sets the column count, and the LinkedHashMap from parseRows keeps row 0
        // first. For "a\tb" followed by "c", there are two columns, and row 1 becomes "c" plus an
        // empty cell.
        val colCount = rows.entries.firstOrNull()?.value?.size ?: 0
        val rowRefs = mutableMapOf<Int, TableRow>()

        // Every cell gets the width of the longest text in the table
        val simpleText = longestText(rows.map { row -> row.value }) ?: ""
        val charWidthInPx = activity.resources.getDimensionPixelSize(ResourceIds.Dimen._4sdp)
        // The width counts characters, not measured glyphs. For example, "{FF0000}Hello" strips to
        // 5 characters, giving 5 × charWidthInPx for every cell.
        val width = simpleText.length * charWidthInPx

        // parseRows numbers the rows 0 to n-1 with no gaps, so rows[rowIndex] finds every row.
        for (rowIndex in 0..<rowsCount) {
            val row = TableRow(context)
            rowRefs[rowIndex] = row
            row.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )

            for (colIndex in 0..<colCount) {
                val cellText = rows[rowIndex]?.getOrNull(colIndex) ?: ""
                val cellView = TextView(context).apply {
                    textSize = activity.resources.getDimensionPixelSize(ResourceIds.Dimen._4sdp).toFloat()
                    typeface = this@TabListDialog.typeface
                    gravity = Gravity.START
                    setWidth(width)
                    // The cell keeps its colour codes and hands them to ColorMarkup, while the
                    // width above was computed from the stripped text.
                    setText(ColorMarkup.toSpanned(cellText), TextView.BufferType.SPANNABLE)
                    setPadding(8, 8, 8, 8)
                    // A tap on any cell selects the whole row.
                    setOnClickListener { onCellClick(row, rowIndex, it) }
                }
                row.addView(cellView, TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                ))
                row.setBackgroundResource(normalBgRes)

                if (activeRowEnabled) {
                    if (activeRow == rowIndex) {
                        row.setBackgroundResource(activeBgRes)
                    }

                    row.setOnClickListener { onRowClick(rowRefs, rowIndex, it) }
                }
            }
            table.addView(row)
        }

        return table
    }

    private fun onCellClick(tableRow: TableRow, rowIndex: Int, clickedView: View) {
        // Only the previous row loses its highlight. Tapping row 2 and then row 0 leaves row 0
        // highlighted and sets clickedRow to 0.
        selectedRow?.setBackgroundResource(normalBgRes)
        tableRow.setBackgroundResource(activeBgRes)
        clickedRow = rowIndex
        selectedRow = tableRow
    }

    private fun onRowClick(
        rowsBgState: Map<Int, TableRow>,
        rowIndex: Int,
        clickedView: View
    ) {
        // Every row is visited, so exactly one row ends up with the active background.
        for ((key, value) in rowsBgState) {
            if (key == rowIndex) {
                activeRow = key
                value.setBackgroundResource(activeBgRes)
            } else {
                value.setBackgroundResource(normalBgRes)
            }
        }
    }

    private fun longestText(list: List<List<String>>): String? {
        // Strips colour codes like {FFFFFF}, they are not shown as text
        fun String.toSimpleText(): String {
            // Only braces that contain hex digits are removed: "{FFFFFF}Name" becomes "Name",
            // while "{xyz}" stays as it is.
            return if (contains(Regex("\\{([a-fA-F0-9]+)\\}"))) {
                replace(Regex("\\{([a-fA-F0-9]+)\\}"), "")
            } else {
                this
            }
        }

        // This returns null when there are no cells, and buildTable then falls back to "", which
        // gives a width of 0.
        return list.flatten().map { it.toSimpleText() }.maxByOrNull { it.length }
    }

    // Lines become rows, tab-separated parts become cells
    private fun parseRows(input: String): Map<Int, List<String>> {
        // Empty lines are dropped, so "a\tb\n\nc" becomes {0=[a, b], 1=[c]}.
        val lines = input.split("\n").filter { it.isNotEmpty() }
        val tempMap = mutableMapOf<Int, List<String>>()
        var lineIndex = 0
        val words = mutableListOf<String>()

        for (line in lines) {
            for (word in line.split("\t")) {
                words += word.trim()
            }

            // The words are copied because the same list is cleared and refilled for the next
            // line.
            tempMap[lineIndex++] = words.toList()
            words.clear()
        }

        return tempMap
    }

    companion object {
        /**
         * CANCEL_RESULT is sent both as the code and in place of a row index.
         */
        const val CONFIRM_RESULT = 1
        const val CANCEL_RESULT = 0
    }
}
