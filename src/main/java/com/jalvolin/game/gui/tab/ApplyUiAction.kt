/*
 * Shows the speedometer widget it is given; Tab.destroy applies it.
 */
package com.jalvolin.game.gui.tab

import app.speedometer.SpeedometerWidget

internal object ApplyUiAction : (SpeedometerWidget) -> Unit {
    override fun invoke(speedometer: SpeedometerWidget) {
        speedometer.setWidgetVisible(true)
    }
}
