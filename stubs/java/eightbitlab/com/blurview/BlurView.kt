// Stand-in for BlurView (eightbitlab.com.blurview is not served by the registries); it lays out its children and blurs nothing.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Called as setupWith(root, algorithm).setFrameClearDrawable(drawable).setBlurRadius(radius); each setter only returns this.
 * algorithm is the project's app.blur.BlurController, taken as Any so this stub needs no type of it.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun setupWith(rootView: ViewGroup, algorithm: Any): BlurView = this

    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurView = this

    fun setBlurRadius(radius: Float): BlurView = this
}
