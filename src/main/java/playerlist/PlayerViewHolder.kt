/*
 * Wraps one player row, binding the inflated view once so later binds can reuse it.
 */
package playerlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jalvolin.game.databinding.TabUserItemBinding

class PlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = TabUserItemBinding.bind(view)
}
