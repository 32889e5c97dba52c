/*
 * Bridges Animator events to two optional lambdas: the start action runs on animation start and
 * the end action on animation end, while cancel and repeat do nothing.
 */
package app.anim

import android.animation.Animator

class AnimatorListener(
    private val startAction: (() -> Unit)?,
    private val endAction: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        startAction?.invoke()
    }
}
