package app.touch

import androidx.recyclerview.widget.RecyclerView

/**
 * Implemented by an adapter that TouchCallback reports drags and swipes to.
 */
interface TouchAdapter {
	fun onItemMove(fromPosition: Int, toPosition: Int)
	fun onItemSelected(viewHolder: RecyclerView.ViewHolder?)
	fun onItemClear(viewHolder: RecyclerView.ViewHolder)
	fun onItemSwipedStart(viewHolder: RecyclerView.ViewHolder, adapterPosition: Int)
	fun onItemSwipedEnd(viewHolder: RecyclerView.ViewHolder, adapterPosition: Int)
}
