/*
 * Overlay view that holds rectangular touch regions keyed by integer id and reports taps on them
 * to native code. Each region's rectangle comes from a TextureTransmit's position and size.
 * Adding, removing or retitling a region by id requests a redraw, although onDraw paints nothing.
 * A press records the first visible region containing the point, and a release inside that same
 * region's bounds passes its id to handleClick.
 */
package com.jalvolin.game.gui.hud

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.hud.TextureTransmit

class DrawPool(context: Context) : View(context) {

    data class Texture(
        val text: String,
        val transmit: TextureTransmit,
    ) {
        /**
         * Fixed when the Texture is created, e.g. left 10, top 20, width 30, height 40 gives the
         * rectangle from (10,20) to (40,60).
         */
        val bounds = RectF(
            transmit.left.toFloat(),
            transmit.top.toFloat(),
            (transmit.left + transmit.width).toFloat(),
            (transmit.top + transmit.height).toFloat(),
        )

        /**
         * Any positive value counts as visible; zero or negative excludes the texture from hit
         * testing.
         */
        val isVisible: Boolean get() = transmit.visible > 0

        fun withText(text: String): Texture {
            return Texture(
                text = text,
                transmit = this.transmit,
            )
        }
    }

    val textures: MutableMap<Int, Texture> = mutableMapOf()
    var pressedTexture: Texture? = null
    private var pressedTextureId = 0

    fun addTexture(id: Int, text: String, transmit: TextureTransmit) {
        textures[id] = Texture(text, transmit)
        invalidate()
    }

    fun removeTexture(id: Int) {
        textures.remove(id)
        invalidate()
    }

    fun updateText(id: Int, text: String) {
        // Ids not in the map are ignored and trigger no redraw.
        textures.computeIfPresent(id) { _, tex ->
            tex.withText(text).also { invalidate() }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Textures are not drawn individually here
        textures.forEach { _, _ -> }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Iterates in insertion order, so when visible bounds overlap the earliest-added
                // texture takes the press and consumes the event.
                textures.forEach { (textureId, texture) ->
                    if (texture.isVisible && texture.bounds.contains(event.x, event.y)) {
                        Log.d("DrawPool", "TOUCH DOWN on texture with id $textureId")
                        pressedTexture = texture
                        pressedTextureId = textureId
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                val pressed = pressedTexture
                if (pressed != null && pressed.bounds.contains(event.x, event.y)) {
                    Log.d("DrawPool", "TOUCH UP on texture with id $pressedTextureId")
                    handleClick(pressedTextureId)
                    return true
                }
                // Reached when there was no press or the release landed outside the pressed
                // bounds; the press is cleared and default handling follows.
                pressedTexture = null
            }
        }
        return super.onTouchEvent(event)
    }

    private external fun handleClick(viewId: Int)
}
