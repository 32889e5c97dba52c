/*
 * Holds one command row view and its binding, created once for each holder.
 */
package app.keyboard.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvolin.game.databinding.KeyboardCommandItemBinding

class CommandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = KeyboardCommandItemBinding.bind(view)
}
