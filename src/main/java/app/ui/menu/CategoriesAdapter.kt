/*
 * Shows command categories as a single-choice list: setCategories copies the given items into the
 * adapter, binding colors each row by its isActive flag, and a row click makes that category the
 * only active one, reports it through onCategoryClick and redraws all rows.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.ClickHelper.onAnimatedClick
import app.resources.ResourceIds
import app.settings.CommandsCategory

class CategoriesAdapter : RecyclerView.Adapter<CategoryViewHolder>() {

    private val categories = mutableListOf<CommandsCategory>()
    /**
     * Gets the clicked category's name and its position; if it is null, a click only moves the
     * highlight.
     */
    var onCategoryClick: ((String, Int) -> Unit)? = null

    fun setCategories(categories: List<CommandsCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        val binding = holder.binding

            binding.categoryText.setText(category.name)
            if (category.isActive) {
                binding.commandsCategoryItem.setBackgroundResource(ResourceIds.drawable.settings_menu_category_item_bg2)
            } else {
                binding.commandsCategoryItem.setBackgroundResource(ResourceIds.drawable.settings_menu_category_item_bg1)
            }

            binding.commandsCategoryItem.onAnimatedClick {
                category.isActive = true
                // Disable all other categories
                categories.filter { it != category }.forEach { it.isActive = false }

                onCategoryClick?.invoke(category.name, position)

                // Rebinds every row so the old highlight clears; clicking row 2 of three leaves
                // row 2 on bg2 and rows 0 and 1 on bg1.
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(ResourceIds.Layout.main_menu_commands_category_item, parent, false)
            return CategoryViewHolder(view)
        }
    }
