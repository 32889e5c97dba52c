/*
 * Bridges view Animation events to two optional lambdas, run on start and on end. Repeats are
 * ignored, and the nullable Animation argument is never read.
 */
package app.anim

import android.view.animation.Animation

class ViewAnimationListener(
    private val startAction: (() -> Unit)?,
    private val endAction: (() -> Unit)?
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        endAction?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {
        startAction?.invoke()
    }
}
