/*
 * Tile layout that inflates game_menu_tile_layout into itself; because a root is passed, inflate
 * attaches the layout and returns this tile as item.
 */
package com.jalvolin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ResourceIds

class GameMenuTile(
    context: Context, attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    val item: View = LayoutInflater.from(context)
        .inflate(ResourceIds.Layout.game_menu_tile_layout, this)

}
