/*
 * Renders spanned text with a typeface loaded once from a font resource, overriding the
 * family-name lookup of TypefaceSpan.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class FontSpan(context: Context, fontId: Int) : TypefaceSpan("") {
    private val typeface: Typeface = context.resources.getFont(fontId)

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    /**
     * Setting the typeface during measurement too keeps the widths used for layout consistent with
     * the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    private fun applyTypeface(paint: TextPaint?, typeface: Typeface?) {
        if (typeface != null && paint != null) {
            paint.typeface = typeface
        }
    }
}
