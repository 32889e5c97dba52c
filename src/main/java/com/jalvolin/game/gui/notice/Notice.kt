/*
 * Shows stacked, timed notices that arrive as JSON through receiveData with type 0. Each notice
 * inflates its own item into the shared container and is styled by its status. The item then
 * slides in from the right while a countdown timer drains its progress bar. When the timer
 * finishes, the item slides out to the left and is removed. When the last item leaves, the HUD is
 * shown again and the element is destroyed. A single click on the callback button or a double
 * click on the item ends the countdown early, and the button also reports the notice's actionId
 * through the native sendClick.
 */
package com.jalvolin.game.gui.notice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.anim.ClickHelper
import app.anim.parseJson
import app.core.ColorMarkup
import app.resources.ResourceIds
import app.speedometer.SpeedometerWidget
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.NoticeItemBinding
import com.jalvolin.game.databinding.NoticeLayoutBinding
import com.jalvolin.game.gui.hud.Hud
import notice.NoticeInfo
import notice.NotificationStatus
import notice.NotificationStatusRegistry

class Notice(activity: Activity, uiElementID: UiElementId) :
    UiElement<NoticeLayoutBinding>(activity, NoticeLayoutBinding::class, uiElementID) {

    fun showNotice(noticeInfo: NoticeInfo) = with(binding) {
        // Hides the HUD and speedometer while a notice is visible; only the HUD is restored when the
        // last notice slides out.
        Samp.actionWithUi<Hud>(UiElementId.HUD) { toggleAll(false, false) }
        Samp.actionWithUi<SpeedometerWidget>(UiElementId.SPEEDOMETER) { setWidgetVisible(false) }

        // A status missing from the registry throws here, before any item view is added.
        val type = NotificationStatusRegistry.value[noticeInfo.status]!!
        bringToTop()
        // The item is inflated without attaching it, so it joins the container only through the
        // explicit addView below.
        val addedLayout = NoticeItemBinding.inflate(
            LayoutInflater.from(activity), noticesContainer, false,
        )
        noticesContainer.addView(addedLayout.root)
        // The duration is in seconds. For example, 5 becomes a 5000 ms countdown that ticks every
        // 50 ms.
        val timer = createTimer(noticeInfo.duration * 1000L, 50L, addedLayout)

        addedLayout.applyStyle(type)

        addedLayout.noticeDescription.setText(
            ColorMarkup.toSpanned(noticeInfo.message),
            TextView.BufferType.SPANNABLE,
        )

        // The bar maximum matches the countdown length in milliseconds, so each tick's remaining
        // time maps straight to progress. With 2500 of 5000 ms left, the bar is half full.
        addedLayout.noticePgb.max = noticeInfo.duration * 1000
        addedLayout.slideIn()
        timer.start()

        with(ClickHelper) {
            // Cancelling first and then calling onFinish by hand starts the slide-out immediately.
            // Afterwards the click is sent with value 0.
            addedLayout.notifyBtn1.setClickListeners(
                singleClick = {
                    timer.cancel()
                    timer.onFinish()
                    sendClick(noticeInfo.actionId, 0)
                },
            )
            // A double click dismisses the item the same way but sends nothing to native code.
            addedLayout.noticeItem.setClickListeners(
                doubleClick = {
                    timer.cancel()
                    timer.onFinish()
                },
            )
        }
    }

    /**
     * The item starts one container width to the right and reaches its laid-out position in 500
     * ms. If the container has zero width, the item simply appears in place.
     */
    private fun NoticeItemBinding.slideIn() {
        noticeItem.translationX = binding.noticesContainer.width.toFloat()
        val animator =
            ObjectAnimator.ofFloat(noticeItem, "translationX", 0f).apply {
                duration = 500
            }
        animator.start()
    }

    /**
     * The item moves left by its own width. Its view is removed only when the animation ends, so
     * it stays visible while it leaves.
     */
    private fun NoticeItemBinding.slideOut() {
        val addedLayout = this
        val noticeItem = addedLayout.noticeItem

        val animator =
            ObjectAnimator.ofFloat(noticeItem, "translationX", -noticeItem.width.toFloat()).apply {
                duration = 500
            }

        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    binding.noticesContainer.removeView(addedLayout.root)
                    // The element is torn down only once every stacked notice has gone.
                    if (binding.noticesContainer.childCount == 0) {
                        Samp.actionWithUi<Hud>(UiElementId.HUD) { toggleAll(true, true) }
                        destroy()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            },
        )

        animator.start()
    }

    private fun createTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        addedLayout: NoticeItemBinding,
    ): NoticeCountdown {
        return NoticeCountdown(millisInFuture, countDownInterval, addedLayout, this@Notice)
    }

    /**
     * Each item starts with the icon shown and the button hidden. CALLBACK swaps these two and
     * keeps the default bar tint, and any unlisted status keeps the defaults.
     */
    private fun NoticeItemBinding.applyStyle(type: NotificationStatus) {
        iconContainer.visibility = View.VISIBLE
        notifyBtn1.visibility = View.GONE
        when (type) {
            NotificationStatus.SUCCESS -> {
                noticeIc.setImageResource(ResourceIds.drawable.notify_successbg)
                noticePgb.progressTintList =
                    ColorStateList.valueOf(Color.parseColor("#A4FF31"))
            }

            NotificationStatus.ERROR -> {
                noticeIc.setImageResource(ResourceIds.drawable.notify_errorbg)
                noticePgb.progressTintList =
                    ColorStateList.valueOf(Color.parseColor("#FF3131"))
            }

            NotificationStatus.NOTIFICATION -> {
                noticeIc.setImageResource(ResourceIds.drawable.notify_infobg)
                noticePgb.progressTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFA031"))
            }

            NotificationStatus.CALLBACK -> {
                iconContainer.visibility = View.GONE
                notifyBtn1.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Only type 0 is handled, and it parses the payload into a NoticeInfo. Other types are
     * ignored.
     */
    override fun receiveData(type: Int, data: String) {
        when (type) {
            0 -> {
                showNotice(data.parseJson(NoticeInfo::class.java))
            }
        }
    }

    /**
     * Implemented in native code. It receives the notice's actionId and a value.
     */
    external fun sendClick(actionId: Int, value: Int)

    /**
     * Keeps a reference to its item and its Notice so that onFinish can run that item's slide-out.
     */
    class NoticeCountdown(
        millisInFuture: Long,
        countDownInterval: Long,
        private val addedLayout: NoticeItemBinding,
        private val notice: Notice,
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Progress counts down in milliseconds toward zero, against the maximum set in
            // showNotice.
            addedLayout.noticePgb.progress = millisUntilFinished.toInt()
        }

        override fun onFinish() {
            // The with scope is needed because slideOut is a private extension declared inside
            // Notice.
            with(notice) { addedLayout.slideOut() }
        }
    }
}
