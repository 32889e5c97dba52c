/*
 * Lists a fixed set of chat types and reports the one the user taps, or the first one on request,
 * through onChatSelected.
 */
package app.hud

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import chat.ChatType
import com.jalvolin.game.databinding.HudChatTypeItemBinding

class ChatTypeAdapter(private val chats: List<ChatType>) :
    RecyclerView.Adapter<ChatTypeAdapter.ChatTypeViewHolder>() {

    /**
     * While this is null, taps and selectFirstChat do nothing.
     */
    var onChatSelected: ((ChatType) -> Unit)? = null

    override fun getItemCount(): Int = chats.size

    override fun onBindViewHolder(holder: ChatTypeViewHolder, position: Int) {
        val chat = chats[position]

        holder.binding.chatTypeName.text = chat.title
        // Set on every bind so a recycled row reports the chat it now shows.
        holder.binding.hudChatTypeItem.setOnClickListener {
            this.onChatSelected?.invoke(chat)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatTypeViewHolder {
        return ChatTypeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(ResourceIds.Layout.hud_chat_type_item, parent, false)
        )
    }

    /**
     * Only fires the callback; no row changes its look, and an empty list does nothing.
     */
    fun selectFirstChat() {
        if (chats.isNotEmpty()) {
            this.onChatSelected?.invoke(chats[0])
        }
    }


    inner class ChatTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = HudChatTypeItemBinding.bind(view)
    }
}
