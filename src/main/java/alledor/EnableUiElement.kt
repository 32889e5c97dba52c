/*
 * Internal singleton callable that shows the given SpeedometerWidget through
 * setWidgetVisible(true).
 */
package alledor

import app.speedometer.SpeedometerWidget

internal object EnableUiElement : (SpeedometerWidget) -> Unit {
    override fun invoke(speedometerWidget: SpeedometerWidget) {
        speedometerWidget.setWidgetVisible(true)
    }
}
