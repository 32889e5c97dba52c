/*
 * A clickable span that opens its url through AppUtils.openUrl when tapped and draws its text in a
 * chosen color.
 */
package app.core

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import app.resources.R

/**
 * color is a color resource id, resolved through context.getColor at draw time.
 */
class LinkSpan(private val context: Context, private val url: String, private val color: Int = R.color.yellow) : ClickableSpan()
{
    override fun onClick(widget: View)
    {
        AppUtils.openUrl(context, url)
    }

    override fun updateDrawState(ds: TextPaint)
    {
        // super applies ClickableSpan's default link styling first, and then the color is
        // overridden.
        super.updateDrawState(ds)
        ds.color = context.getColor(color)
    }
}
