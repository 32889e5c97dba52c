package com.jalvolin.game.gui.nametag

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.isVisible
import com.jalvolin.game.databinding.NametagLayoutBinding
import java.io.ByteArrayOutputStream

/**
 * Draws a player's nametag in the style chosen in the settings; NametagInflater reads it.
 */
object NametagDrawer {

    var style = NametagMode.CRMP
        private set

    /**
     * Inflated once, on first use; a failed inflation stays null, and every later draw returns null.
     */
    private val binding: NametagLayoutBinding? by lazy(NametagInflater)

    /**
     * An id that matches no mode keeps the current style.
     */
    @JvmStatic
    fun setStyle(id: Int) {
        style = NametagMode.entries.firstOrNull { it.id == id } ?: return
    }

    /**
     * The nametag laid out at its wrapped size, as PNG bytes; null for style NONE.
     */
    @JvmStatic
    fun draw(data: Data): ByteArray? {
        if (style == NametagMode.NONE) return null
        val binding = binding ?: return null
        val crmp = style == NametagMode.CRMP
        binding.crmpContainer.isVisible = crmp
        binding.legacyContainer.isVisible = !crmp
        with(binding) {
            if (crmp) {
                nicknameText.text = data.name
                nicknameFamilyName.text = data.familyName
                nicknameId.text = data.id.toString()
                nicknameLevel.text = data.level.toString()
                nicknameVip.isVisible = data.isVip
                healthIndicator.fill(data.health)
                armorIndicator.fill(data.armor)
            } else {
                classicName.text = data.name
                classicFamilyNameText.text = data.familyName
                classicHp.fill(data.health)
                classicArmor.fill(data.armor)
                classicAfkIc.isVisible = data.isAFK
                classicVipIc.isVisible = data.isVip
            }
        }

        // The view is never attached to a window, so it is measured and laid out by hand.
        val view = binding.root
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bmp = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val outputStream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        return outputStream.toByteArray()
    }

    /**
     * Draws the bar at value out of 100 of its length, from its start; in the classic style the
     * dark background under it shows the rest.
     */
    private fun View.fill(value: Int) {
        pivotX = 0f
        scaleX = value / 100f
    }

    enum class NametagMode(val id: Int) {
        SAMP(0),
        CRMP(1),
        NONE(2),
    }
}
