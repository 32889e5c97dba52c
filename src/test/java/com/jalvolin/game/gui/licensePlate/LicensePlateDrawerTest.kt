/*
 * Checks that the plate drawer returns PNG bytes whose decoded size equals the plate's dp size
 * scaled by the system density. It also checks that an unsupported type gives null, and that a
 * null region still gives an image.
 */
package com.jalvolin.game.gui.licensePlate

import android.content.res.Resources
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import com.jalvolin.game.core.Samp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LicensePlateDrawerTest {

    @Test
    fun drawsAPngOfThePlateSizeAndNothingForAnUnknownType() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val png = LicensePlateDrawer.draw(0, "А123ВС", "77")!!
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)
        val density = Resources.getSystem().displayMetrics.density
        // The expected size is dp times density, truncated. For example, 166 dp at density 1.5
        // gives 249 px wide and 36 dp gives 54 px high.
        assertEquals((166 * density).toInt(), bitmap.width)
        assertEquals((36 * density).toInt(), bitmap.height)
        assertNull(LicensePlateDrawer.draw(7, "А123ВС", "77"))
        assertNotNull(LicensePlateDrawer.draw(0, "А123ВС", null))
    }
}
