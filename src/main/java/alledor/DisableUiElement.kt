/*
 * Internal singleton callable that hides the given SpeedometerWidget through
 * setWidgetVisible(false).
 */
package alledor

import app.speedometer.SpeedometerWidget

internal object DisableUiElement : (SpeedometerWidget) -> Unit {
    override fun invoke(speedometerWidget: SpeedometerWidget) {
        speedometerWidget.setWidgetVisible(false)
    }
}
