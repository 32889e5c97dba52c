/*
 * Holds the bound views of one dialog list row, built from its inflated view.
 */
package app.dialog.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvolin.game.databinding.DialogListItemBinding

class DialogListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	val binding = DialogListItemBinding.bind(view)

}
