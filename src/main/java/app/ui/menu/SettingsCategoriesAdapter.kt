/*
 * Shows settings categories as a single-choice list, in the same steps as CategoriesAdapter: it
 * keeps its own list of SettingsCategory items, colors each row by isActive, and on a row click
 * makes that item the only active one, then calls onSettingsCategoryClick and redraws.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.ClickHelper.onAnimatedClick
import app.resources.ResourceIds
import app.settings.SettingsCategory

class SettingsCategoriesAdapter : RecyclerView.Adapter<SettingsCategoryViewHolder>() {

    private val settingsCategories = mutableListOf<SettingsCategory>()
    /**
     * Unlike the command categories callback, this passes the whole SettingsCategory object rather
     * than just its name, together with its position.
     */
    var onSettingsCategoryClick: ((SettingsCategory, Int) -> Unit)? = null

    fun setSettingsCategories(settingsCategories: List<SettingsCategory>) {
        this.settingsCategories.clear()
        this.settingsCategories.addAll(settingsCategories)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = settingsCategories.size

    override fun onBindViewHolder(holder: SettingsCategoryViewHolder, position: Int) {
        val settingsCategory = settingsCategories[position]
        val binding = holder.binding

        binding.settingsCategoryText.setText(settingsCategory.name)

        if (settingsCategory.isActive) {
            binding.settingsCategoryItem.setBackgroundResource(ResourceIds.drawable.settings_menu_category_item_bg2)
        } else {
            binding.settingsCategoryItem.setBackgroundResource(ResourceIds.drawable.settings_menu_category_item_bg1)
        }

        binding.settingsCategoryItem.onAnimatedClick {
            settingsCategory.isActive = true
            // Disable all other categories
            settingsCategories.filter { it != settingsCategory }.forEach { it.isActive = false }

            onSettingsCategoryClick?.invoke(settingsCategory, position)

            // Redraws every row so that only the clicked item keeps the bg2 background.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsCategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds.Layout.settings_category_item, parent, false)
        return SettingsCategoryViewHolder(view)
    }
}
