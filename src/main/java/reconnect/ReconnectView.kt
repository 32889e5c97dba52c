/*
 * Reconnect screen element adding no behaviour of its own; its base UiElement receives the
 * activity, ReconnectLayoutBinding class and id.
 */
package reconnect

import android.app.Activity

import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.ReconnectLayoutBinding

class ReconnectView(activity: Activity, uiElementID: UiElementId) :
    UiElement<ReconnectLayoutBinding>(
        activity,
        ReconnectLayoutBinding::class,
        uiElementID
)
