/*
 * Hides the given view by setting it to GONE when an animator ends; the cancel, repeat and start
 * callbacks do nothing.
 */
package app.speedometer

import android.animation.Animator
import android.view.View

internal class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
