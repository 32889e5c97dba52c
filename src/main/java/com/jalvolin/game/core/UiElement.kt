/*
 * Base for screen overlays backed by a view binding: construction builds a full-screen
 * ConstraintLayout and inflates the binding class through its static inflate method, found by
 * reflection. onShow attaches the binding root to that layout, pins it to all four edges, adds the
 * layout to the activity content and plays the enter animation. destroy plays the exit animation
 * and, when it finishes, detaches and empties the layout and calls Samp.removeUi with the id.
 * Subclasses override the lifecycle hooks, receiveData and the animation getters.
 */
package com.jalvolin.game.core

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import app.anim.ClickHelper
import app.core.getTotalElevation
import java.io.IOException
import kotlin.reflect.KClass

abstract class UiElement<T : ViewBinding>(
    val activity: Activity,
    val bindingClass: KClass<T>,
    val uiElementID: UiElementId
) {
    /**
     * Assigned in init by inflateBinding, so it is ready before any subclass initializer runs.
     */
    lateinit var binding: T
    private var baseLayout: ConstraintLayout? = null


    /**
     * createLayout must run first: inflateBinding passes baseLayout as the inflate parent, which
     * would still be null otherwise.
     */
    init {
        createLayout()
        inflateBinding()
    }

    open fun onShow() {
        Log.d(uiElementID.name, "Show")
        attachBinding()
        getEnterAnimation()(binding.root)
    }

    open fun onResume() {}

    open fun onPause() {}

    open fun isSomethingInterfere(): Boolean {
        return false
    }

    fun createLayout() {
        baseLayout = ConstraintLayout(activity).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            id = View.generateViewId()
        }
    }

    fun bringToTop() {
        baseLayout?.let { layout ->
            val parent = layout.parent as ViewGroup
            // Requires the layout to be attached, since its parent is cast to ViewGroup; sets
            // elevation one above the parent's total.
            layout.elevation = parent.getTotalElevation() + 1f
        }
    }

    fun attachBinding() {
        // A fresh id lets the ConstraintSet below address the root view.
        val viewId = View.generateViewId()
        binding.root.id = viewId

        baseLayout?.let {
            it.addView(
                binding.root,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )

            ConstraintSet().apply {
                // Cloning copies the current child constraints first so applyTo keeps them.
                clone(it)
                connect(viewId, ConstraintSet.TOP, it.id, ConstraintSet.TOP, 0)
                connect(viewId, ConstraintSet.BOTTOM, it.id, ConstraintSet.BOTTOM, 0)
                connect(viewId, ConstraintSet.START, it.id, ConstraintSet.START, 0)
                connect(viewId, ConstraintSet.END, it.id, ConstraintSet.END, 0)
            }.applyTo(it)

            activity.addContentView(it, baseLayout?.layoutParams)
        }
    }

    @Throws(IOException::class)
    open fun receiveData(code: Int, data: ByteArray) {
        // Bytes are decoded as UTF-8 and passed to the String overload.
        receiveData(code, data.toString(Charsets.UTF_8))
    }

    open fun receiveData(code: Int, data: String) {
        //override me
    }

    @Suppress("UNCHECKED_CAST")
    fun inflateBinding() {
        val inflater = LayoutInflater.from(activity)
        val inflateMethod = bindingClass.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // attachToRoot is false, so the root is not added until attachBinding.
        binding = inflateMethod.invoke(null, inflater, baseLayout, false) as T
    }

    fun removeLayout() {
        baseLayout?.let { layout ->
            layout.parent?.let { parent ->
                (parent as ViewGroup).removeView(layout)
                Log.d(uiElementID.name, "baseLayout successfully deleted")
            }
            layout.removeAllViews()
            Log.d(uiElementID.name, "baseLayout successfully removeAllViews")
        }
        Samp.removeUi(uiElementID)
    }

    open fun destroy() {
        Log.d(uiElementID.name, "Destroy")
        // removeLayout runs only from the animation's end callback.
        getExitAnimation()(binding.root) {
            removeLayout()
        }
    }

    open fun View.visible() {
        visibility = View.VISIBLE
    }

    open fun View.invisible() {
        visibility = View.INVISIBLE
    }

    open fun View.gone() {
        visibility = View.GONE
    }

    private object EnterAnimation : (View) -> Unit {
        override fun invoke(view: View) {
            ClickHelper.animateVisibility(view, true)
        }
    }

    private object ExitAnimation {
        fun animateOut(view: View, onEndAction: () -> Unit) {
            ClickHelper.animateVisibility(view, false, onEndAction = onEndAction)
        }
    }

    open fun getEnterAnimation(): (View) -> Unit = EnterAnimation

    /**
     * Returns a callback taking the view and an end action; destroy relies on that action being
     * invoked.
     */
    open fun getExitAnimation(): (View, () -> Unit) -> Unit = ExitAnimation::animateOut
}
