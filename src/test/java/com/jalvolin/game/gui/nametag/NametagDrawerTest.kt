/*
 * Checks that the nametag drawer renders PNG bytes that differ between the CRMP and SAMP styles,
 * and between two names in one style. It also checks that drawing returns null once the NONE style
 * is set. The style is shared state set through setStyle, so each draw follows its own setStyle
 * call.
 */
package com.jalvolin.game.gui.nametag

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import com.jalvolin.game.core.Samp
import com.jalvolin.game.gui.nametag.NametagDrawer.NametagMode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NametagDrawerTest {

    /**
     * Sets the style before drawing, because the style stays from one call to the next and would
     * otherwise carry over from the previous image.
     */
    private fun image(style: NametagMode, data: Data): Bitmap {
        NametagDrawer.setStyle(style.id)
        val png = NametagDrawer.draw(data)!!
        return BitmapFactory.decodeByteArray(png, 0, png.size)
    }

    @Test
    fun drawsTheNametagInTheChosenStyleAndNothingForNone() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val data = Data(7, "Ivan_Petrov", 80, 40, 12, "Petrovy", isAFK = true, isSpeaking = false, isVip = true)
        val crmp = image(NametagMode.CRMP, data)
        assertFalse(crmp.sameAs(image(NametagMode.SAMP, data)))
        assertFalse(crmp.sameAs(image(NametagMode.CRMP, data.copy(name = "Anna_Lee"))))
        NametagDrawer.setStyle(NametagMode.NONE.id)
        assertNull(NametagDrawer.draw(data))
    }
}
