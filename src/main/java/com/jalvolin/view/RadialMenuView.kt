package com.jalvolin.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import menu.MenuItem
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RadialMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Replaces the shown items; a tap on one passes it to onItemSelected.
     */
    fun setItems(items: List<MenuItem>, onItemSelected: (MenuItem) -> Unit) {
        removeAllViews()
        items.forEach { item ->
            val itemView = TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setCompoundDrawablesWithIntrinsicBounds(0, item.drawableResId, 0, 0)
                setOnClickListener { onItemSelected(item) }
            }
            addView(itemView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /**
     * Items sit on a circle around the centre, the first at the top, going clockwise.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val radius = min(width, height) / 3f
        for (i in 0 until childCount) {
            val angle = 2 * PI * i / childCount - PI / 2
            getChildAt(i).translationX = (radius * cos(angle)).toFloat()
            getChildAt(i).translationY = (radius * sin(angle)).toFloat()
        }
    }
}
