/*
 * Lists chat types as rows, with at most one selected, tracked by selectedPosition. Tapping an
 * unselected row highlights it, refreshes the previously selected row and reports the chat's
 * command through onChatSelected. Tapping the selected row clears the selection and reports an
 * empty string. Binding picks the active or inactive background from selectedPosition, so recycled
 * rows keep the right highlight.
 */
package app.keyboard.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ChatType
import com.jalvolin.game.databinding.SampKeyboardChatItemBinding
import app.resources.ResourceIds

internal class ChatAdapter(
    val chats: List<ChatType>,
) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    var onChatSelected: ((String) -> Unit)? = null
    /**
     * Refreshes the old row so it rebinds with the inactive background; onChatSelected is not
     * called.
     */
    fun clearSelection() {
        val previous = selectedPosition
        selectedPosition = null
        previous?.let { notifyItemChanged(it) }
    }
    /**
     * null means no chat is selected.
     */
    private var selectedPosition: Int? = null

    inner class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = SampKeyboardChatItemBinding.bind(view)
    }

    private fun onItemClick(holder: ChatViewHolder, adapter: ChatAdapter, binding: SampKeyboardChatItemBinding, chat: ChatType, v: View) {
        val adapterPosition = holder.bindingAdapterPosition
        if (adapter.selectedPosition == null || adapter.selectedPosition!! != adapterPosition) {
            val lastPos = adapter.selectedPosition
            adapter.notifyItemChanged(lastPos ?: -1)
            adapter.selectedPosition = adapterPosition
            adapter.notifyItemChanged(adapterPosition)
            // Sets the background at once on the tapped row, in addition to the rebind requested
            // above.
            binding.keyboardSelectChatItem.setBackgroundResource(
                ResourceIds.drawable.samp_keyboard_select_chat_active_bg
            )
            adapter.onChatSelected?.invoke(chat.command)
        } else {
            // Deselecting sets the background directly and requests no rebind.
            adapter.selectedPosition = null
            binding.keyboardSelectChatItem.setBackgroundResource(
                ResourceIds.drawable.samp_keyboard_select_chat_inactive_bg
            )
            adapter.onChatSelected?.invoke("")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                ResourceIds.Layout.samp_keyboard_chat_item,
                parent,
                false
            )
        return ChatViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ChatViewHolder,
        position: Int,
    ) {
        val chat = chats[position]

        // ViewBinding bind
        val binding = holder.binding

        binding.keyboardSelectChatItem.text = chat.title
        // Styling active chat
        val pos = holder.bindingAdapterPosition
        binding.keyboardSelectChatItem.setBackgroundResource(
            if (selectedPosition == null || pos != selectedPosition)
                ResourceIds.drawable.samp_keyboard_select_chat_inactive_bg
            else ResourceIds.drawable.samp_keyboard_select_chat_active_bg
        )

        // The listener is set again on every bind, so it uses this row's holder and chat.
        binding.keyboardSelectChatItem.setOnClickListener { v ->
            onItemClick(holder, this, binding, chat, v)
        }

    }

    override fun getItemCount(): Int {
        return chats.size
    }
}
