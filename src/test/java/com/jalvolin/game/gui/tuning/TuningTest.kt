/*
 * Drives the tuning element inside a real game activity. It opens pages by clicking tab views,
 * picks colour swatches and toner buttons, and reads the last engine line after each action. The
 * page helper always looks up the adapter's current fragment, so it has to be read again after
 * each tab switch. Each result ends in a popup whose text is checked and which is dismissed by a
 * click on its parent. A recreated activity must hand both restored fragments the same tuning
 * instance.
 */
package com.jalvolin.game.gui.tuning

import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.data.model.ServerInfo
import app.data.repository.PrefsStorage
import app.resources.R
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tuning.TuningPagerAdapter
import tuning.fragment.LightColorFragment
import tuning.fragment.TonerFragment

@RunWith(RobolectricTestRunner::class)
class TuningTest {
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun engineLines() = if (log.exists()) log.readLines() else emptyList()
    /**
     * Defaults to half a second; closing a popup waits longer, at 1500 ms.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private lateinit var tuning: Tuning
    private val page get() = (tuning.binding.viewPager.adapter as TuningPagerAdapter).currentFragment

    private fun openTab(index: Int) {
        tuning.binding.tabs.getChildAt(index).performClick()
        idle()
    }

    /**
     * Returns the newest engine line after the action, so a check only holds if the action itself
     * wrote a line.
     */
    private fun lastSent(action: () -> Unit): String {
        action()
        return engineLines().last()
    }

    /**
     * Looks in whichever page is current, so the same index picks a different colour on each tab.
     */
    private fun swatch(index: Int) = page.requireView().findViewById<GridLayout>(R.id.colors_grid)!!.getChildAt(index)

    @Test
    fun pagesSendChoicesAndShowTheResult() {
        PrefsStorage.saveCurrentServer(
            RuntimeEnvironment.getApplication(),
            ServerInfo("127.0.0.1", "7777", "Test", null, "#FFFFFF", true, null),
        )
        val game = Robolectric.buildActivity(Samp::class.java).setup()
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
        Samp.sendUI(UiElementId.TUNING.id, 0, ByteArray(0))
        idle()
        tuning = Samp.getUi(UiElementId.TUNING)!!
        assertEquals(6, tuning.binding.tabs.childCount)
        assertEquals(0, tuning.binding.viewPager.currentItem)

        openTab(3)
        // Each line carries a first number that differs by page (0 on tab 3, 3 on tab 4, 1 for the
        // toner, 2 for the lights), followed by red, green, blue and alpha.
        assertEquals("sendTuneUpdateToClient 0 18 141 168 255", lastSent { swatch(2).performClick() })
        openTab(4)
        assertEquals("sendTuneUpdateToClient 3 225 43 43 255", lastSent { swatch(0).performClick() })

        openTab(0)
        val toner = page as TonerFragment
        // Alpha 25 is 255 / 10 truncated, one step of ten, before any step is chosen.
        assertEquals("sendTuneUpdateToClient 1 225 43 43 25", lastSent { toner.requireView().findViewById<View>(R.id.tune_toner_left)!!.performClick() })
        assertEquals("sendTuneUpdateToClient 1 101 43 225 25", lastSent { toner.requireView().findViewById<View>(R.id.tune_toner_right)!!.performClick() })
        assertEquals(2, toner.step)
        // The 6th of ten steps sends 6/10 of 255; a lower step then empties the higher images.
        val steps = toner.requireView().findViewById<LinearLayout>(R.id.tune_toner_steps)!!
        steps.getChildAt(5).performClick()
        // 255 * 6 / 10 = 153, the alpha sent here.
        assertEquals("sendTuneUpdateToClient 1 225 43 43 153", lastSent { toner.requireView().findViewById<View>(R.id.tune_toner_left)!!.performClick() })
        steps.getChildAt(1).performClick()
        assertEquals(R.drawable.ic_circle20, shadowOf((steps.getChildAt(5) as ImageView).drawable).createdFromResId)
        tuning.binding.tuneNextBtn.performClick()
        // The first press of next keeps the step layout visible; the second press brings up the
        // result popup.
        assertEquals(1f, toner.stepLayoutOff.alpha)
        tuning.binding.tuneNextBtn.performClick()
        closeResult("Вы успешно установили тонировку")
        assertEquals(0f, toner.stepLayoutOff.alpha)
        assertEquals(1f, toner.stepLayoutOn.alpha)

        openTab(1)
        val light = page as LightColorFragment
        assertEquals("sendTuneUpdateToClient 2 101 43 225 255", lastSent { swatch(1).performClick() })
        assertEquals(1f, light.leftGradient.alpha)
        tuning.binding.tuneNextBtn.performClick()
        tuning.binding.tuneNextBtn.performClick()
        closeResult("Вы успешно установили цветные фары")
        // After the result closes, the light page is back at step 0 with its gradient hidden.
        assertEquals(0, light.step)
        assertEquals(0f, light.leftGradient.alpha)

        // A recreated game activity restores both pages with the screen that is showing.
        game.recreate()
        val pages = game.get().supportFragmentManager.fragments
        assertEquals(listOf(tuning, tuning), listOf(pages.filterIsInstance<TonerFragment>().single().tuning, pages.filterIsInstance<LightColorFragment>().single().tuning))
    }

    /**
     * Checks the popup's text, closes it through its parent view, and waits 1.5 s so it is removed
     * before the next step.
     */
    private fun closeResult(text: String) {
        val popup = tuning.binding.root.findViewById<TextView>(R.id.tune_final_text)!!
        assertEquals(text, popup.text.toString())
        (popup.parent as View).performClick()
        idle(1500)
        assertNull(tuning.binding.root.findViewById<View>(R.id.tune_final_text))
    }
}
