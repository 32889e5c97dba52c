/*
 * Holds the bound views of one chat message row, built from its inflated view.
 */
package app.hud

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvolin.game.databinding.HudChatMessageItemBinding

class ChatMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = HudChatMessageItemBinding.bind(view)
}
