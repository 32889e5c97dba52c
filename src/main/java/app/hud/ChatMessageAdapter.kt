/*
 * Keeps a bounded chat log in memory and shows each entry as a row, with its color markup turned
 * into styled text and its time beside it. addMessage appends at the end and drops the oldest row
 * first when the log is full; clearMessages empties it.
 */
package app.hud

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ColorMarkup
import app.resources.ResourceIds

class ChatMessageAdapter : RecyclerView.Adapter<ChatMessageViewHolder>() {
    private val messages = mutableListOf<MessageInfo>()

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: ChatMessageViewHolder, position: Int) {
        val info = messages[position]

        holder.binding.messageText.text = ColorMarkup.toSpanned(info.message)
        holder.binding.messageTime.text = info.dateTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMessageViewHolder {
        return ChatMessageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(ResourceIds.Layout.hud_chat_message_item, parent, false)
        )
    }

    fun addMessage(info: MessageInfo) {
        // drop the oldest message once more than 40 are stored
        if (this.messages.size > 40) {
            // Starting empty, the list grows to 41 entries; from then on each add removes one and
            // adds one, so it stays at 41.
            this.messages.removeAt(0)
            this.notifyItemRemoved(0)
        }

        // Read after any removal so the insert position matches the shifted list.
        val insertPosition = this.messages.size
        this.messages.add(info)
        this.notifyItemInserted(insertPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearMessages() {
        this.messages.clear()

        notifyDataSetChanged()
    }

}
