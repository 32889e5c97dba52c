/*
 * Declares the swipe callbacks a ViewHolder must implement: state change, progress and clear.
 */
package app.touch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	abstract fun onStateChanged(dX: Int)
	abstract fun onProgress(progress: Float)
	abstract fun onClear()
}
