/*
 * Builds a notice from the message, status id, duration, two button labels and an id, serializes
 * it to JSON and sends the bytes to the notices UI element through Samp.sendUI. The native entry
 * point looks up its integer status in NotificationStatusRegistry and then follows the same path.
 */
package com.jalvolin.game.utils

import app.anim.toJsonString
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElementId
import notice.NoticeInfo
import notice.NotificationStatus
import notice.NotificationStatusRegistry

public object NotificationUtils {
    private const val TAG = "Notifications"

    @JvmStatic
    public fun hide(visible: Boolean) {
    }

    @JvmStatic
    public fun showNotification(
        message: String,
        status: NotificationStatus,
        duration: Int = 5,
        btn1: String = "",
        btn2: String = "",
        id: Int = -1
    ) {
        val noticeInfo = NoticeInfo(message, status.id, duration, btn1, btn2, id)
        val jsonString = noticeInfo.toJsonString()
        Samp.sendUI(UiElementId.NOTICES.id, 0, jsonString.toByteArray())
    }

    @JvmStatic
    fun showNotificationFromNative(
        status: Int,
        message: String,
        duration: Int,
        id: Int,
        button1: String,
        button2: String
    ) {
        // If the registry lookup yields null for this status, the !! throws before anything is
        // sent.
        showNotification(
            message,
            NotificationStatusRegistry.value[status]!!,
            duration,
            button1,
            button2,
            id
        )
    }
}
