package app.speedometer

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.resources.ResourceIds
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeedometerWidgetTest {
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()
    private val status = """{"health":750,"speed":80,"engineOn":1,"lightsStatus":1,"doorLocked":1,"turnState":3}"""

    @Test
    fun followsTheEngineSendsTheLockAndHidesUnderADialog() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
        Samp.removeDialog()
        Samp.sendUI(UiElementId.SPEEDOMETER.id, 1, status.toByteArray())
        Samp.sendUI(UiElementId.SPEEDOMETER.id, 5, """{"fuel":30,"max":50}""".toByteArray())
        val view = Samp.getUi<SpeedometerWidget>(UiElementId.SPEEDOMETER)!!.binding
        assertEquals("80", view.speedCarspeedText.text.toString())
        assertEquals("75%", view.speedCarhealthPercent.text.toString())
        assertEquals(750, view.speedCarhealthPb.progress)
        assertEquals("30 л.", view.speedCarfuelLitre.text.toString())
        assertEquals(50, view.speedCarfuelPb.max)
        mapOf(
            view.speedCarengineIndicator to ResourceIds.drawable.ic_engineon,
            view.speedCarlightIndicator to ResourceIds.drawable.ic_lightson,
            view.speedCarlockIndicator to ResourceIds.drawable.ic_car_lockon,
            view.speedCaravariykaIndicator to ResourceIds.drawable.ic_avariykaon
        ).forEach { (image, icon) -> assertEquals(icon, shadowOf(image.drawable).createdFromResId) }

        val mark = engineLines().size
        view.speedmenuLock.performClick()
        assertEquals(listOf("getCarId", "sendCommand \"/lk 0\""), engineLines().drop(mark))
        Samp.sendUI(UiElementId.SPEEDOMETER.id, 1, status.replace("\"doorLocked\":1", "\"doorLocked\":0").toByteArray())
        assertEquals("ДВЕРИ ОТКРЫТЫ", view.root.findViewById<TextView>(ResourceIds.Id.text_uved)!!.text.toString())

        Samp.openDialog(1, 0, "Заголовок", "Текст", "OK", "")
        Samp.sendUI(UiElementId.SPEEDOMETER.id, 1, status.toByteArray())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(Samp.isUiExist(UiElementId.SPEEDOMETER))
        Samp.removeDialog()
    }
}
