/*
 * Wraps one settings category row with its view binding, bound once per holder and reused on every
 * rebind.
 */
package app.ui.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvolin.game.databinding.SettingsCategoryItemBinding

class SettingsCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding : SettingsCategoryItemBinding = SettingsCategoryItemBinding.bind(view)
}
