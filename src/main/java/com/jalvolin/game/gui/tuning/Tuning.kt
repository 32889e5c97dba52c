package com.jalvolin.game.gui.tuning

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.TuneFinalBinding
import com.jalvolin.game.databinding.TuneMainBinding
import com.jalvolin.game.databinding.TuneTabBtnBinding
import com.nvidia.devtech.NvEventQueueActivity.RGB
import tuning.TuningPagerAdapter
import tuning.fragment.LightColorFragment
import tuning.fragment.TonerFragment

/**
 * Tuning screen: a tab row over the pages, a close button and a next button that takes the toner
 * and light pages from their first step to the second (the price) and then to the result.
 */
class Tuning : UiElement<TuneMainBinding>(Samp.getActivity(), TuneMainBinding::class, UiElementId.TUNING) {

    private val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
    private val pagerAdapter = TuningPagerAdapter(activity, fragmentManager, this)

    init {
        binding.viewPager.adapter = pagerAdapter
        // The price shows as the second step of the toner and light pages.
        binding.tunePriceMain.alpha = 0f
        TuningPagerAdapter.tabTitles.forEachIndexed { index, title ->
            TuneTabBtnBinding.inflate(activity.layoutInflater, binding.tabs, true).apply {
                tabBtnTitle.setText(title)
                tabBtnImg.setImageResource(TuningPagerAdapter.tabIcons[index])
                // Tab i opens page i + 1; the last one, return, goes back to the main page.
                root.setOnClickListener { binding.viewPager.currentItem = (index + 1) % pagerAdapter.count }
            }
        }
        binding.inventoryClose.setOnClickListener { destroy() }
        binding.tuneNextBtn.setOnClickListener {
            when (val page = pagerAdapter.currentFragment) {
                is TonerFragment ->
                    if (page.stepLayoutOn.alpha == 1f) showSecondStep(page.stepLayoutOn, page.stepLayoutOff)
                    else page.showResult()
                is LightColorFragment ->
                    if (++page.step == 1) showSecondStep(page.stepLayoutOn, page.stepLayoutOff)
                    else page.showResultAndReset()
            }
        }
    }

    override fun destroy() {
        // The pages hold this screen; a reopened screen makes its own.
        fragmentManager.beginTransaction().apply { fragmentManager.fragments.forEach { remove(it) } }
            .commitNowAllowingStateLoss()
        super.destroy()
    }

    private fun showSecondStep(stepLayoutOn: View, stepLayoutOff: View) {
        stepLayoutOn.alpha = 0f
        stepLayoutOff.alpha = 1f
    }

    /**
     * Shows the result popup; a tap on it closes it and runs onDone.
     */
    fun showResultPopup(text: String, iconRes: Int, onDone: () -> Unit) {
        val popup = TuneFinalBinding.inflate(activity.layoutInflater, binding.root, true)
        popup.tuneFinalText.text = text
        popup.tuneFinalIco.setImageResource(iconRes)
        popup.root.setOnClickListener {
            binding.root.removeView(popup.root)
            onDone()
        }
    }

    private fun showColor(rgb: RGB) {
        listOf(binding.tuneLeftGradient, binding.tuneRightGradient).forEach {
            it.setColorFilter(Color.rgb(rgb.r, rgb.g, rgb.b))
            it.alpha = 1f
        }
    }

    companion object {
        @JvmStatic
        external fun sendTuneUpdateToClient(kind: Int, r: Int, g: Int, b: Int, a: Int)

        /**
         * Lights the screen's side glows in the colour just chosen on a colour page.
         */
        @JvmStatic
        fun showChosenColor(rgb: RGB) {
            Samp.actionWithUi<Tuning>(UiElementId.TUNING) { showColor(rgb) }
        }
    }
}
