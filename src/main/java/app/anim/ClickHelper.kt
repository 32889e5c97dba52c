/*
 * These are View helpers for click handling and short animations. They give a press animation
 * before a click action, single-tap versus double-tap detection, and scale-fade, vertical slide
 * and fade-visibility animations. Many of the named helpers only forward to setOnClick, one of the
 * two animate overloads or animateVisibility, so behaviour changes belong there. Every animation
 * here lasts DURATION and hands its callbacks to an AnimatorStartEndListener.
 */
package app.anim

import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils
import app.resources.R

object ClickHelper {
    /**
     * All scale, fade and slide animations here run for 200 ms.
     */
    private const val DURATION = 200L

    enum class AnimationType { TOP_TO_BOTTOM, OUT_SCREEN_UP, SCREEN_TO_DEFAULT, OUT_SCREEN_DOWN }

    /**
     * Plays the press animation on each click and runs action after delay ms (at once for 0).
     */
    fun View.setOnClick(delay: Long = 0L, action: () -> Unit) {
        setOnClickListener {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.btn_click))
            // The press animation starts at once either way; with a delay, each click posts its
            // own action, so two quick clicks run it twice.
            if (delay > 0L) postDelayed({ action() }, delay) else action()
        }
    }

    /**
     * Each alias below sets the view's one click listener, replacing any listener set before.
     */
    fun setOnClick(view: View, action: () -> Unit) = view.setOnClick(action = action)
    fun View.onClick(action: () -> Unit) = setOnClick(action = action)
    fun View.click(action: () -> Unit) = setOnClick(action = action)
    fun View.onAnimatedClick(action: () -> Unit) = setOnClick(action = action)
    fun View.setAnimatedClickListener(action: () -> Unit) = setOnClick(action = action)
    fun View.bindClick(action: () -> Unit) = setOnClick(action = action)
    fun View.setOnClickAction(action: () -> Unit) = setOnClick(action = action)
    fun View.setClickListener(delay: Long, action: () -> Unit) = setOnClick(delay, action)
    fun setClickAction(view: View, delay: Long = 0L, action: () -> Unit) = view.setOnClick(delay, action)

    /**
     * A second click within the double-tap timeout runs doubleClick instead of singleClick.
     */
    fun View.setClickListeners(singleClick: (() -> Unit)? = null, doubleClick: (() -> Unit)? = null) {
        // pending lives in this listener's closure, so each view tracks its own first tap.
        var pending: Runnable? = null
        setOnClickListener {
            val first = pending
            if (first != null) {
                removeCallbacks(first)
                pending = null
                doubleClick?.invoke()
            } else if (doubleClick == null) {
                singleClick?.invoke()
            } else {
                val single = Runnable { pending = null; singleClick?.invoke() }
                pending = single
                // If the timeout is 300 ms, a tap at 0 ms posts singleClick; a second tap at 200
                // ms cancels it and runs doubleClick; with no second tap, singleClick runs at 300
                // ms.
                postDelayed(single, ViewConfiguration.getDoubleTapTimeout().toLong())
            }
        }
    }

    /**
     * Scales and fades the view in (forward) or out; onEnd runs when the animation ends.
     */
    fun animate(view: View, forward: Boolean, onEnd: (() -> Unit)? = null) {
        val from = if (forward) 0f else 1f
        val to = 1f - from
        // Start values are set before animating, so a view jumps to them; forward goes alpha 0 to
        // 1 and scale 0.8 to 1, backward goes alpha 1 to 0 and scale 1 to 0.8.
        view.alpha = from
        view.scaleX = 0.8f + 0.2f * from
        view.scaleY = 0.8f + 0.2f * from
        view.animate().alpha(to).scaleX(0.8f + 0.2f * to).scaleY(0.8f + 0.2f * to)
            .setDuration(DURATION).setListener(AnimatorStartEndListener(null, onEnd)).start()
    }

    fun View.animateScaleFade(show: Boolean, onEnd: (() -> Unit)? = null) = ClickHelper.animate(this, show, onEnd)
    fun View.applyPressEffect(show: Boolean) = ClickHelper.animate(this, show)

    /**
     * Slides the view vertically by the screen height, into or out of its resting place.
     */
    fun animate(view: View, type: AnimationType, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        // On a 2400 px tall screen, TOP_TO_BOTTOM starts at -2400 and ends at 0, and
        // OUT_SCREEN_DOWN moves from 0 to 2400.
        val height = view.resources.displayMetrics.heightPixels.toFloat()
        val (from, to) = when (type) {
            AnimationType.TOP_TO_BOTTOM -> -height to 0f
            AnimationType.OUT_SCREEN_UP -> 0f to -height
            AnimationType.SCREEN_TO_DEFAULT -> height to 0f
            AnimationType.OUT_SCREEN_DOWN -> 0f to height
        }
        view.translationY = from
        view.animate().translationY(to).setDuration(DURATION)
            .setListener(AnimatorStartEndListener(onStart, onEnd)).start()
    }

    fun View.playAnimation(type: AnimationType, startingAction: (() -> Unit)? = null, endingAction: (() -> Unit)? = null) =
        ClickHelper.animate(this, type, startingAction, endingAction)

    fun View.animateSlide(type: AnimationType) = ClickHelper.animate(this, type)

    /**
     * Fades the view in or out; showing also makes it visible, hiding leaves the visibility to onEnd.
     */
    fun View.animateVisibility(show: Boolean, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        if (show) visibility = View.VISIBLE
        // Alpha is set to the start value first, so a view caught mid-fade jumps to fully shown or
        // fully hidden.
        alpha = if (show) 0f else 1f
        animate().alpha(if (show) 1f else 0f).setDuration(DURATION)
            .setListener(AnimatorStartEndListener(onStart, onEnd)).start()
    }

    fun animateVisibility(view: View, show: Boolean, onEndAction: (() -> Unit)? = null) =
        view.animateVisibility(show, onEnd = onEndAction)
}
