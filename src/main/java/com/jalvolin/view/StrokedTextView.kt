/*
 * Draws a TextView's text twice, first as an outline in a stroke color and then as a fill on top,
 * so the text appears outlined. Stroke width and both colors come from styled attributes at
 * construction. onDraw then builds two StaticLayouts with the same width, alignment, direction and
 * spacing, and draws them at the same padded origin instead of the base class's own text drawing.
 */
package com.jalvolin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.STROKE
import android.text.Layout
import android.text.Layout.Alignment.ALIGN_CENTER
import android.text.Layout.Alignment.ALIGN_NORMAL
import android.text.Layout.Alignment.ALIGN_OPPOSITE
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics.ANYRTL_LTR
import android.text.TextDirectionHeuristics.FIRSTSTRONG_LTR
import android.text.TextDirectionHeuristics.FIRSTSTRONG_RTL
import android.text.TextDirectionHeuristics.LOCALE
import android.text.TextDirectionHeuristics.LTR
import android.text.TextDirectionHeuristics.RTL
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ResourceIds

class StrokedTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
	var strokeWidth: Float = 0F
	/**
	 * Both colors fall back to the current text color when the XML attributes are absent, and init
	 * overwrites these initial values.
	 */
	var strokeColor: Int = super.getCurrentTextColor()
	var fillColor: Int = super.getCurrentTextColor()

	init {
		val styledAttrs = context.obtainStyledAttributes(
			attrs, ResourceIds.Styleable.StrokedTextView
		)
		// A width of 0 gives a hairline stroke under Paint's rules.
		strokeWidth = styledAttrs.getDimension(
			/* index = */ ResourceIds.Styleable.StrokedTextView_strokeWidth,
			/* defValue = */ 0F
		)
		strokeColor = styledAttrs.getColor(
			/* index = */ ResourceIds.Styleable.StrokedTextView_strokeColor,
			/* defValue = */ super.getCurrentTextColor()
		)
		fillColor = styledAttrs.getColor(
			/* index = */ ResourceIds.Styleable.StrokedTextView_fillColor,
			/* defValue = */ super.getCurrentTextColor()
		)
		// No attribute may be read from styledAttrs after this call.
		styledAttrs.recycle()
	}

	/**
	 * Copies the view's line spacing and font padding into each layout, so the outline and the
	 * fill break and space lines the same way the view is set up.
	 */
	fun buildLayout(
		text: CharSequence,
		textPaint: TextPaint,
		width: Int,
		alignment: Layout.Alignment,
		textDirection: TextDirectionHeuristic
	): StaticLayout = StaticLayout.Builder.obtain(
		/* source = */ text,
		/* start = */ 0,
		/* end = */ text.length,
		/* paint = */ textPaint,
		/* width = */ width
	).setAlignment(alignment)
		.setTextDirection(textDirection)
		.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
		.setIncludePad(includeFontPadding)
		.build()

	/**
	 * Maps the view's textDirection setting onto the matching heuristic, and falls back to
	 * first-strong LTR for any other value.
	 */
	override fun getTextDirectionHeuristic(): TextDirectionHeuristic = when (textDirection) {
		TEXT_DIRECTION_FIRST_STRONG_LTR -> FIRSTSTRONG_LTR
		TEXT_DIRECTION_FIRST_STRONG_RTL -> FIRSTSTRONG_RTL
		TEXT_DIRECTION_LTR -> LTR
		TEXT_DIRECTION_RTL -> RTL
		TEXT_DIRECTION_LOCALE -> LOCALE
		TEXT_DIRECTION_ANY_RTL -> ANYRTL_LTR
		else -> FIRSTSTRONG_LTR
	}

	override fun onDraw(canvas: Canvas) {
		val text = text ?: return

		// Remove 'ForegroundColorSpan's from a copy of spanned text so the stroke is drawn
		// in `strokeColor`; the fill keeps the original spans.
		var strokeText: CharSequence = text
		if (text is Spanned) {
			val spannable = SpannableString(text)
			val spans = spannable.getSpans(
				/* start = */ 0,
				/* end = */ spannable.length,
				/* type = */ ForegroundColorSpan::class.java
			)
			spans.forEach { spannable.removeSpan(it) }
			strokeText = spannable
		}

		// Secondary `TextPaint` for stroke.
		val strokePaint = TextPaint(paint)
		strokePaint.style = STROKE
		strokePaint.strokeWidth = strokeWidth
		strokePaint.color = strokeColor

		// Primary `TextPaint` for fill.
		val fillPaint = TextPaint(paint)
		fillPaint.style = FILL
		fillPaint.color = fillColor

		// Example: measuredWidth 500 with 20 px of padding on each side gives a wrap width of 460
		// px.
		val availableWidth = measuredWidth - totalPaddingLeft - totalPaddingRight
		val alignment = when (textAlignment) {
			// Gravity-based alignment is treated as start-aligned, and view or text start and end
			// map to normal and opposite.
			TEXT_ALIGNMENT_GRAVITY -> ALIGN_NORMAL
			TEXT_ALIGNMENT_CENTER -> ALIGN_CENTER
			TEXT_ALIGNMENT_TEXT_START -> ALIGN_NORMAL
			TEXT_ALIGNMENT_TEXT_END -> ALIGN_OPPOSITE
			TEXT_ALIGNMENT_VIEW_START -> ALIGN_NORMAL
			TEXT_ALIGNMENT_VIEW_END -> ALIGN_OPPOSITE
			else -> ALIGN_NORMAL
		}
		val textDirectionHeuristic = getTextDirectionHeuristic()

		// Two `StaticLayout`s, one for the stroke and one for the fill, drawn on top of each other.
		val strokeLayout = buildLayout(
			text = strokeText,
			textPaint = strokePaint,
			width = availableWidth,
			alignment = alignment,
			textDirection = textDirectionHeuristic
		)
		val fillLayout = buildLayout(
			text = text,
			textPaint = fillPaint,
			width = availableWidth,
			alignment = alignment,
			textDirection = textDirectionHeuristic
		)

		canvas.save()
		// Layouts draw from (0,0), so the canvas is shifted by the padding here and restored
		// afterwards.
		canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
		// The stroke is drawn first so the fill covers its inner half, leaving only the outer edge
		// visible as an outline.
		strokeLayout.draw(canvas)
		fillLayout.draw(canvas)
		canvas.restore()
	}
}
