/*
 * Shows a table dialog built from tab-separated text, one row per line, with the first line as a
 * fixed header table and the other lines as touchable rows. show parses the content, builds both
 * tables with buildHeaders and buildTable, puts them into the inflated layout and wires the two
 * buttons. Touching a row updates the shared selectedIndex and selectedRow fields. The left button
 * sends that index and the row's text back through the dialog manager, the right button cancels,
 * and both dismiss the dialog after responding.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.setPadding
import app.anim.ClickHelper
import app.resources.R
import app.dialog.base.Dialog
import com.jalvolin.game.databinding.DialogTablistHeadersBinding
import com.jalvolin.game.gui.dialog.DialogManager
import com.jalvolin.game.gui.dialog.DialogType
import com.jalvolin.game.utils.addContentMatchParent
import com.jalvolin.game.utils.setSampText
import java.nio.charset.Charset

class TabListHeadersDialog(
    private val dialogManager: DialogManager,
    private val activity: Activity,
) : Dialog {
    /**
     * Inflated once and reused by every show call, which is why show first detaches it from any
     * previous parent.
     */
    override val view: View = activity.layoutInflater.inflate(R.layout.dialog_tablist_headers, null)
    private val binding: DialogTablistHeadersBinding = DialogTablistHeadersBinding.bind(view)
    /**
     * The non-null assertion throws at construction if the font resource cannot be loaded.
     */
    private val typeface = ResourcesCompat.getFont(activity, R.font.akrobat_semi_bold)!!

    override val type: DialogType = DialogType.TAB_LIST_HEADERS

    /**
     * Index into lines, so 0 is the first row below the header; buildTable resets it to 0 on each
     * build.
     */
    private var selectedIndex: Int = 0
    private var selectedRow: TableRow? = null
    private var dialogId = 0
    private lateinit var lines: Map<Int, List<String>>

    override fun show(id: Int, caption: String, content: String, leftBtnText: String, rightBtnText: String) {
        (view.parent as? ViewGroup)?.removeView(view)
        activity.addContentMatchParent(view)

        with(ClickHelper) {
            view.applyPressEffect(true)
        }
        dialogId = id
        binding.leftButtonText.isGone = leftBtnText.isEmpty()
        binding.rightButtonText.isGone = rightBtnText.isEmpty()

        // For "Name\tScore\na\t5\nb\t7", parsedLines is {0=[Name, Score], 1=[a, 5], 2=[b, 7]}, and
        // lines becomes {0=[a, 5], 1=[b, 7]}.
        val parsedLines = parseLines(content)
        // The first line holds the column headers, the rest are the selectable rows
        lines = parsedLines.entries.drop(1).withIndex().associate { (index, entry) -> index to entry.value }
        val headers = parsedLines.entries.first().let { mapOf(it.key to it.value) }
        // Includes the header line, so the header text counts when buildHeaders picks the longest
        // value per column.
        val columns = parsedLines.values.toList()

        val header = buildHeaders(columns)
        val headersLayout = buildTable(activity, headers, header)
        val layout = buildTable(activity, lines, header, true)
        binding.headersContainer.removeAllViews()
        binding.headersContainer.addView(headersLayout)

        binding.dialogTablistHeadersSc.removeAllViews()
        binding.dialogTablistHeadersSc.addView(layout)

        binding.captionText.setSampText(caption)
        binding.leftButtonText.text = leftBtnText
        binding.rightButtonText.text = rightBtnText

        // No children means the content had only a header line, so there is nothing to confirm and
        // the left button is deactivated.
        if (layout.childCount == 0) {
            binding.leftButton.isActivated = false
            binding.leftButton.setOnClickListener(null)
        } else {
            binding.leftButton.isActivated = true
            with(ClickHelper) {
                binding.leftButton.setClickListener(30L) {
                    // The row's cells are joined with single spaces and encoded as windows-1251,
                    // so row [a, 5] is sent as "a 5"; a missing row sends an empty array.
                    dialogManager.sendResponse(
                        RESPONSE_OK, id, selectedIndex,
                        (lines[selectedIndex]?.joinToString(" ") ?: "").toByteArray(Charset.forName("windows-1251"))
                    )
                    dismiss()
                }
            }
        }

        with(ClickHelper) {
            binding.rightButton.setClickListener(30L) {
                // Cancel still reports the current selectedIndex, but always with an empty
                // payload.
                dialogManager.sendResponse(
                    RESPONSE_CANCEL, id, selectedIndex, "".toByteArray(Charset.forName("windows-1251"))
                )
                dismiss()
            }
        }
    }

    companion object {
        const val RESPONSE_OK = 1
        const val RESPONSE_CANCEL = 0
        private const val DEFAULT_PADDING = 8
    }

    fun buildTable(context: Context, lines: Map<Int, List<String>>, headers: List<String>, canSelect: Boolean = false): TableLayout {
        selectedIndex = 0
        val tableLayout = TableLayout(context)
        tableLayout.layoutParams = TableLayout.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
        )

        val numRows = lines.size
        // The column count comes from the first row only: shorter rows are padded with empty
        // cells, and extra cells in longer rows are not shown.
        val numCols = lines.entries.firstOrNull()?.value?.size ?: 0

        val rows = mutableMapOf<Int, TableRow>()

        val charWidth = activity.resources.getDimensionPixelSize(R.dimen._6sdp)
        val columnMinWidths = headers.map { (it.length * charWidth) }


        for (i in 0 until numRows) {
            val tableRow = TableRow(context)
            rows[i] = tableRow
            tableRow.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
            )

            for (j in 0 until numCols) {
                val cellText = lines[i]?.getOrNull(j) ?: ""
                val textView = TextView(context).apply {
                        textSize = activity.resources.getDimensionPixelSize(R.dimen._6sdp).toFloat()
                        setTypeface(this@TabListHeadersDialog.typeface)
                        gravity = 2
                        setSampText(cellText)
                        setPadding(DEFAULT_PADDING)
                }

                tableRow.addView(
                    textView, TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT
                    )
                )
                tableRow.setBackgroundResource(R.color.transparent)
                // Touching a row highlights it and remembers it as the selection
                tableRow.setOnTouchListener { _, _ ->
                    selectedRow?.setBackgroundResource(R.color.transparent)
                    selectedIndex = i
                    tableRow.setBackgroundResource(R.drawable.dialog_list_item_active_bg)
                    selectedRow = tableRow
                    true
                }
            }

            tableLayout.addView(tableRow)
        }

        return tableLayout
    }

    private fun parseLines(string: String): Map<Int, List<String>> {
        // Blank and whitespace-only lines are skipped, and keys stay consecutive from 0, so
        // "a\t5\n\n  \nb\t7" gives {0=[a, 5], 1=[b, 7]}. Each cell is trimmed after splitting on
        // tabs.
        val lines = string.split("\n").filter { it.isNotEmpty() }
        val map = mutableMapOf<Int, List<String>>()

        var index = 0
        lines.forEach { line ->
            if (line.trim().isNotEmpty()) {
                val args = line.split("\t").map { it.trim() }
                map[index] = args
                index++
            }
        }

        return map
    }

    fun buildHeaders(dataLines: List<List<String>>): List<String> {
        val headers = mutableListOf<String>()
        // The number of columns comes from the first line, which in show is the header row.
        val numColumns = dataLines.firstOrNull()?.size ?: 0

        for (col in 0 until numColumns) {
            val columnValues = dataLines.mapNotNull { it.getOrNull(col) }
            // Longest value of the column, not counting {hex} tags
            val longest = columnValues
                .maxByOrNull {
                    // Tags are removed only for measuring, so "{FF0000}ab" counts as 2 and loses
                    // to "abc", but a winning value is returned with its tags intact.
                    it.replace(Regex("""\{([a-fA-F0-9]+)\}"""), "").length
                }
                .orEmpty()

            // A column with no values contributes an empty string, so the result always has one
            // entry per column.
            headers += longest
        }

        return headers
    }
}
