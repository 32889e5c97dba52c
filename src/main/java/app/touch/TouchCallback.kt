/*
 * Passes ItemTouchHelper callbacks on to an adapter, forwarding moves, selection, swipes and
 * clearing only when that adapter is a TouchAdapter. The movement flags always allow both drag and
 * swipe, and two mutable switches decide at runtime whether either one actually happens.
 */
package app.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class TouchCallback(
	private val adapter: RecyclerView.Adapter<*>,
	private var longPressDragEnabled: Boolean,
	private var swipeEnabled: Boolean
) : ItemTouchHelper.Callback() {
	override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
		super.clearView(recyclerView, viewHolder)
		(adapter as? TouchAdapter)?.onItemClear(viewHolder)
	}

	/**
	 * Drag may go in any of four directions, but swipe only horizontally, by START or END.
	 */
	override fun getMovementFlags(
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder
	): Int = makeMovementFlags(
		ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
		ItemTouchHelper.START or ItemTouchHelper.END
	)

	override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

	override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

	/**
	 * Returning true tells ItemTouchHelper the move was applied; with drag off or another adapter
	 * type, nothing moves.
	 */
	override fun onMove(
		recyclerView: RecyclerView,
		viewHolder: RecyclerView.ViewHolder,
		target: RecyclerView.ViewHolder
	): Boolean = if (isLongPressDragEnabled && adapter is TouchAdapter) {
		adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
		true
	} else false

	override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
		// The idle state is skipped here, so the end of an interaction reaches the adapter only
		// through clearView.
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && adapter is TouchAdapter) {
			adapter.onItemSelected(viewHolder)
		}
		super.onSelectedChanged(viewHolder, actionState)
	}

	override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDirection: Int) {
		if (isItemViewSwipeEnabled && adapter is TouchAdapter) {
			// Swipe directions other than START and END fall through with no action.
			when (swipeDirection) {
				ItemTouchHelper.END -> adapter.onItemSwipedStart(
					viewHolder = viewHolder,
					adapterPosition = viewHolder.bindingAdapterPosition
				)
				ItemTouchHelper.START -> adapter.onItemSwipedEnd(
					viewHolder = viewHolder,
					adapterPosition = viewHolder.bindingAdapterPosition
				)

			}
		}
	}

	fun setLongPressDragEnabled(value: Boolean) {
		longPressDragEnabled = value
	}

	fun setItemViewSwipeEnabled(value: Boolean) {
		swipeEnabled = value
	}
}
