/*
 * Turns RecyclerView edge pulls and flings into vertical movement of a view, and a spring brings
 * it back. Pulls move the view directly and cancel the spring, while onAbsorb and onRelease start
 * the spring. The stock glow is drawn at zero size.
 */
package app.touch

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.RecyclerView

class SpringEdgeEffect(
	context: Context?,
	private val spring: SpringAnimation,
	private val view: View,
	private val direction: Int,
	private val absorbScale: Float,
	private val pullScale: Float
) : EdgeEffect(context) {

	private fun pullView(deltaDistance: Float) {
		// The bottom edge pulls the view the other way.
		val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else +1
		// Example: bottom edge, width 1080, deltaDistance 0.1 and pullScale 0.5 give -54 px.
		val translationYDelta = sign * view.width * deltaDistance * pullScale
		spring.cancel()
		view.translationY += translationYDelta
	}

	override fun draw(canvas: Canvas?): Boolean {
		setSize(0, 0)
		return super.draw(canvas)
	}

	override fun onAbsorb(velocity: Int) {
		super.onAbsorb(velocity)
		val velocityNew = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 * velocity
		else velocity
		// Example: velocity 2000 at the bottom with absorbScale 0.5 starts the spring at -1000.
		spring.setStartVelocity(absorbScale * velocityNew).start()
	}

	override fun onPull(deltaDistance: Float) {
		super.onPull(deltaDistance)
		pullView(deltaDistance)
	}

	override fun onPull(deltaDistance: Float, displacement: Float) {
		super.onPull(deltaDistance, displacement)
		pullView(deltaDistance)
	}

	override fun onRelease() {
		super.onRelease()
		spring.start()
	}
}
