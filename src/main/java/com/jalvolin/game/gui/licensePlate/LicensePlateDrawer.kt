/*
 * Renders a license plate as PNG bytes. The Int overload maps a type id to a PlateType and
 * delegates to the PlateType overload. That overload fills a lazily inflated layout binding with
 * the number and region, lays it out off-screen, draws it onto a bitmap and compresses it. The
 * binding is created once and reused, so each call overwrites the text left by the previous one.
 * Either overload returns null when the id is unknown or inflation failed.
 */
package com.jalvolin.game.gui.licensePlate

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.util.TypedValue
import android.view.View
import app.anim.reportException
import com.jalvolin.game.core.Samp
import com.jalvolin.game.databinding.GameLicensePlateRusBinding
import java.io.ByteArrayOutputStream

object LicensePlateDrawer {

    private const val TAG = "LicensePlateDrawer"

    @JvmStatic
    fun draw(type: Int, number: String, region: String?): ByteArray? {
        val plateType = PlateType.fromId(type)
        // An unknown id is logged and yields null rather than throwing.
        if (plateType == null) {
            Log.w(TAG, "Invalid plate type: $type")
            return null
        }
        return draw(plateType, number, region)
    }

    @JvmStatic
    fun draw(type: PlateType, number: String, region: String?): ByteArray? {
        when (type) {
            PlateType.RUSSIAN -> {
                // A null region draws the plate with an empty region.
                val regionValue = region.orEmpty()
                val binding = bindingRussian

                // The lazy delegate keeps a failed inflation as null, so every later Russian plate
                // also returns null.
                if (binding == null) {
                    return null
                }

                binding.number.text = number
                binding.region.text = regionValue

                val view = binding.root

                // The plate layout is laid out off-screen at a fixed 166x36 dp size and rendered to PNG
                val width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 166f, Resources.getSystem().displayMetrics
                ).toInt()

                // Both sizes use the system display density, so at density 2.0 the plate is 332x72
                // pixels.
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics
                ).toInt()

                // EXACTLY specs force the root to the computed pixel size; measure and layout must
                // run before draw, or the view has zero size and draws nothing.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )

                view.layout(0, 0, width, height)

                val outputStream = ByteArrayOutputStream()

                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bmp))

                // PNG is lossless, so the quality argument of 100 does not change the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                return outputStream.toByteArray()
            }
        }
    }


    /**
     * Inflated on first access with Samp.activity's inflater and no parent. Any exception is
     * logged and reported, and the property then stays null.
     */
    private val bindingRussian: GameLicensePlateRusBinding? by lazy {
        try {
            GameLicensePlateRusBinding.inflate(Samp.activity.layoutInflater)
        } catch (e: Exception) {
            Log.e(TAG, "Error during inflating/binding")
            e.reportException()
            null
        }
    }
}
