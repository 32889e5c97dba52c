/*
 * Text view that draws its text with a horizontal colour gradient over a rounded rectangle filled
 * with a diagonal gradient. Colours and the corner radius come from styled attributes, and each
 * setter rebuilds the text shader. The text gradient spans the view width, so it is rebuilt in
 * onSizeChanged and on every onDraw. Before layout the width is 0.
 */
package com.jalvolin.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ResourceIds

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    // Цвета текста
    var textStartColor: Int = currentTextColor
        set(value) {
            // Setters also run during init, but none invalidates the view, so a change shows only
            // at the next draw.
            field = value
            updateShader()
        }

    var textEndColor: Int = currentTextColor
        set(value) {
            field = value
            updateShader()
        }

    // Цвета фона
    var backgroundStartColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            updateShader()
        }

    var backgroundEndColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            updateShader()
        }

    // Радиус скругления углов
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            updateShader()
        }

    init {
        // Defaults: both text colours fall back to currentTextColor, both background colours to
        // transparent and the radius to 0.
        val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs,
            ResourceIds.Styleable.GradientTextView, defStyle, 0)

        textStartColor = styledAttrs.getColor(ResourceIds.Styleable.GradientTextView_textStartColor, currentTextColor)
        textEndColor = styledAttrs.getColor(ResourceIds.Styleable.GradientTextView_textEndColor, currentTextColor)
        backgroundStartColor = styledAttrs.getColor(
            ResourceIds.Styleable.GradientTextView_backgroundStartColor,
            Color.TRANSPARENT)

        backgroundEndColor = styledAttrs.getColor(
            ResourceIds.Styleable.GradientTextView_backgroundEndColor,
            Color.TRANSPARENT)

        cornerRadius = styledAttrs.getDimension(ResourceIds.Styleable.GradientTextView_cornerRadius, 0f)
        styledAttrs.recycle()

        // Clears only the strike-through bit and leaves every other paint flag as it was.
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        updateShader()
    }

    private fun updateShader() {
        // The gradient runs from x=0 to x=width along y=0, so colour varies only horizontally and
        // CLAMP repeats the end colours beyond it; with width 0 both ends coincide.
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            textStartColor, textEndColor,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        // A new Paint and shader are allocated on every frame; the gradient runs corner to corner,
        // e.g. from (0,0) to (200,100) on a 200x100 view.
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        bgPaint.shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            backgroundStartColor, backgroundEndColor,
            Shader.TileMode.CLAMP
        )
        // Drawn before super.onDraw so the text is painted on top of the background.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint)

        // Rebuilt here so the text shader matches the current width and colours even if a setter
        // ran after the last size change.
        updateShader()
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        updateShader()
    }
}
