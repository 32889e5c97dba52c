/*
 * Runs an optional start action when an animation starts and an optional end action when it ends;
 * other callbacks keep AnimatorListenerAdapter's empty bodies.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorStartEndListener(
    private val startAction: (() -> Unit)?,
    private val endAction: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        startAction?.invoke()
    }
}
