/*
 * Lists map icons, each row showing a MapIcon's title and its image; setMapIcons replaces the
 * adapter's copy of the list and redraws every row, and no click handling is attached to the rows.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.settings.MapIcon

class MapIconsAdapter : RecyclerView.Adapter<MapIconViewHolder>() {

    private val mapIcons = mutableListOf<MapIcon>()

    fun setMapIcons(mapIcons: List<MapIcon>) {
        this.mapIcons.clear()
        this.mapIcons.addAll(mapIcons)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MapIconViewHolder, position: Int) {
        val mapIcon = mapIcons[position]
        val binding = holder.binding

        binding.menuItemTitle.setText(mapIcon.title)
        // imageResource is passed to setImageResource, so it must be a drawable resource id.
        binding.menuItemRadarIcon.setImageResource(mapIcon.imageResource)
    }

    override fun getItemCount(): Int = mapIcons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapIconViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds.Layout.menu_map_item, parent, false)
        return MapIconViewHolder(view)
    }
}
