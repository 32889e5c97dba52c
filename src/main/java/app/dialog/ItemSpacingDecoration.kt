/*
 * Adds extra space above the first adapter item and below the last one in a RecyclerView, leaving
 * other items' offsets untouched; a list with one item gets both offsets.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State

class ItemSpacingDecoration(private val topOffset: Int, private val bottomOffset: Int) : ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {
            outRect.top = topOffset
        }

        // With no adapter attached there is no item count, so only the top offset can be applied.
        parent.adapter?.let {
            if (position == it.itemCount - 1) {
                outRect.bottom = bottomOffset
            }
        }
    }
}
