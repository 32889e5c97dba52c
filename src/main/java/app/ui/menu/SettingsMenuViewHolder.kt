package app.ui.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvolin.game.databinding.SettingsMenuItemBinding

class SettingsMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once per holder, so each rebind reuses these view references.
     */
    val binding : SettingsMenuItemBinding = SettingsMenuItemBinding.bind(view)
}
