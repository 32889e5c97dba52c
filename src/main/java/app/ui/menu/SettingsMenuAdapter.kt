/*
 * Binds SettingParam rows to one item layout, which shows a button arrow, a seek bar with its
 * value, or up to four checkbox options according to the row's ControlType. User changes are
 * written straight into the row's deeps before their callbacks run, so the list from getItems
 * always reflects the current choices.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.anim.ClickHelper.onAnimatedClick
import app.resources.ResourceIds
import app.settings.ControlType
import app.settings.SettingParam

class SettingsMenuAdapter(screenWidth: Int, screenHeight: Int) :
    RecyclerView.Adapter<SettingsMenuViewHolder>() {

    private val items = mutableListOf<SettingParam>()

    /**
     * Keeps the caller's SettingParam objects, so callbacks set on them later still apply.
     */
    fun setItems(items: List<SettingParam>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so callers see later edits.
     */
    fun getItems(): List<SettingParam> = items

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SettingsMenuViewHolder, position: Int) {
        val param = items[position]
        val binding = holder.binding
        val checkboxes = listOf(
            binding.settingsMenuCheckboxFirst,
            binding.settingsMenuCheckboxSecond,
            binding.settingsMenuCheckboxThird,
            binding.settingsMenuCheckboxFour
        )
        val labels = listOf(
            binding.settingsMenuLabelFirst,
            binding.settingsMenuLabelSecond,
            binding.settingsMenuLabelThird,
            binding.settingsMenuLabelFour
        )

        binding.settingsMenuTitle.setText(param.title)
        binding.settingsMenuArrow.visibility = if (param.type == ControlType.BUTTON) View.VISIBLE else View.GONE
        binding.settingsMenuSeekBar.visibility = if (param.type == ControlType.SEEKBAR) View.VISIBLE else View.GONE
        binding.settingsMenuProgress.visibility = binding.settingsMenuSeekBar.visibility
        // Holders are recycled, so the old listeners are removed first. Otherwise a listener from
        // an earlier row could still write into that row's parameter.
        binding.settingsMenuSeekBar.setOnSeekBarChangeListener(null)
        binding.settingsMenuItem.setOnClickListener(null)

        // Up to four options; the active one is checked
        for (i in checkboxes.indices) {
            // Options appear only on CHECKBOX rows. getOrNull hides the unused slots, for example
            // two deeps leave slots three and four hidden, and entries past the fourth are never
            // shown.
            val deep = if (param.type == ControlType.CHECKBOX) param.deeps.getOrNull(i) else null
            checkboxes[i].visibility = if (deep != null) View.VISIBLE else View.GONE
            labels[i].visibility = checkboxes[i].visibility
            if (deep == null) continue
            labels[i].setText(deep.name)
            checkboxes[i].setImageResource(
                if (deep.isActive) ResourceIds.drawable.settings_menu_checkbox_active
                else ResourceIds.drawable.settings_menu_checkbox_inactive
            )
            checkboxes[i].onAnimatedClick {
                // Works like a radio group: each entry is compared with the tapped one, so exactly
                // the tapped option becomes active.
                param.deeps.forEach { it.isActive = it == deep }
                // Redraws the row's checkbox images using the position captured at bind time. The
                // callback runs afterwards, so it already sees the new isActive values.
                notifyItemChanged(position)
                deep.callback?.invoke()
            }
        }

        when (param.type) {
            ControlType.BUTTON -> binding.settingsMenuItem.onAnimatedClick {
                // A BUTTON row needs at least one deep, and only the first one's callback is used.
                param.deeps[0].callback?.invoke()
            }

            ControlType.SEEKBAR -> {
                val deep = param.deeps[0]
                // Range defaults to 0 to 100 when the deep gives no bounds.
                binding.settingsMenuSeekBar.min = deep.minValue ?: 0
                binding.settingsMenuSeekBar.max = deep.maxValue ?: 100
                // For example, 40 is shown as "40%", or as "40" when noPercent is set.
                val showValue = { value: Int -> binding.settingsMenuProgress.setText(if (deep.noPercent) "$value" else "$value%") }
                binding.settingsMenuSeekBar.progress = deep.value
                showValue(deep.value)
                binding.settingsMenuSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Progress set from code is ignored, so only the user's drags change
                        // deep.value.
                        if (!fromUser) return
                        deep.value = progress
                        showValue(progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    // The engine and the file get the value once the finger is lifted
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        deep.callback?.invoke()
                    }
                })
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsMenuViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds.Layout.settings_menu_item, parent, false)
        return SettingsMenuViewHolder(view)
    }
}
