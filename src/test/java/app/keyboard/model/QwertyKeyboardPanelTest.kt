package app.keyboard.model

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvolin.game.core.Samp
import com.jalvolin.game.databinding.SampKeyboardLayoutBinding
import com.jalvolin.view.CustomEditText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QwertyKeyboardPanelTest {
    @Test
    fun typesShiftsSwitchesLanguageDeletesAndSends() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Samp.activity = activity
        val field = CustomEditText(activity)
        var sent = ""
        field.setOnEditorActionListener { v, _, _ -> sent = v.text.toString(); true }
        field.showPanel()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val panel = content.getChildAt(content.childCount - 1)
        val keys = SampKeyboardLayoutBinding.bind(panel)
        assertEquals(keys.btn29.id, (keys.btn30.layoutParams as ConstraintLayout.LayoutParams).startToEnd)

        keys.btn1.performClick()
        keys.btn23.performClick()
        keys.btn2.performClick()
        keys.btn36.performClick()
        keys.btn1.performClick()
        keys.btn36.performClick()
        keys.btn3.performClick()
        assertEquals("qW1У", keys.keyboardInput.text.toString())
        val now = SystemClock.uptimeMillis()
        keys.btn33.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        keys.btn33.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("qW1", keys.keyboardInput.text.toString())

        keys.btn40.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("qW1", sent)
        assertEquals("", keys.keyboardInput.text.toString())
        assertEquals(View.GONE, panel.visibility)
        assertEquals("qW1", ChatHistoryStore.loadHistory()[0])
    }
}
