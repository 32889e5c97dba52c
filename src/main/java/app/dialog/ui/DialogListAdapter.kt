package app.dialog.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dialog.model.DialogListObject
import app.resources.ResourceIds

/**
 * Reports the row position captured at bind time each time a row is clicked, after the rows'
 * active state is updated.
 */
class DialogListAdapter(private val itemChoseCallback: (line: Int) -> Unit) :
    ListAdapter<DialogListObject, DialogListViewHolder>(DIFF_CALLBACK) {
    
    
    companion object {
        /**
         * Compares the contents of two entries by their HTML text only.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DialogListObject>() {
            override fun areContentsTheSame(
                oldItem: DialogListObject,
                newItem: DialogListObject,
            ): Boolean {
                return oldItem.contentHTML == newItem.contentHTML
            }
            
            /**
             * Two entries are the same item when they are equal, including their active state
             */
            override fun areItemsTheSame(
                oldItem: DialogListObject,
                newItem: DialogListObject,
            ): Boolean {
                // Data-class equality covers both fields, so toggling isActive makes a row a
                // different item to DiffUtil.
                return oldItem == newItem
            }
        }
    }
    
    
    private val transparentColor = ResourceIds.Color.transparent
    
    private val activeBackground = ResourceIds.drawable.dialog_list_item_active_bg
    
    
    override fun onBindViewHolder(holder: DialogListViewHolder, position: Int) {
        getItem(position).let { currentObject ->
            holder.binding.apply {
                this.itemText.setText(currentObject.contentHTML, TextView.BufferType.SPANNABLE)
                
                if (currentObject.isActive) {
                    this.dialogStyleListItem.setBackgroundResource(activeBackground)
                } else {
                    this.dialogStyleListItem.setBackgroundResource(transparentColor)
                }
                
                // The listener is replaced on every bind, so position is the one current when this
                // row was last bound.
                this.dialogStyleListItem.setOnClickListener {
                    onItemClick(currentObject ,position)
                }
            }
        }
    }
    
    /**
     * Inflates the item layout and wraps it in a [DialogListViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogListViewHolder {
        return DialogListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(ResourceIds.Layout.dialog_list_item, parent, false)
        )
    }
    
    /**
     * Clicking on an object disables the last selected object and activates the selected one.
     */
    private fun onItemClick(item: DialogListObject, position: Int) {
        // first disabled the last activated object
        // Only the first active entry is cleared. With none active, find gives null, indexOf gives
        // -1, and nothing is cleared.
        currentList.find {
            it.isActive
        }.also { dialogObject ->
            val itemIndex = currentList.indexOf(dialogObject)
            
            if (itemIndex != -1 && dialogObject != null) {
                dialogObject.isActive = false
                
                notifyItemChanged(itemIndex)
            }
        }
        
        // then set and select the newly selected one
        
        // this here modifies the [DialogListObject] that we have stored in our list but the safe way to change an object in a ListAdapter is with a value copy and [submitList]
        item.isActive = true

        // Redraws the chosen row from its mutated object. The list itself is not resubmitted.
        notifyItemChanged(position)
        
        // forward the chosen position to the callback
        itemChoseCallback(position)
    }
    
}
