package com.jalvolin.game.gui.speedometer

/**
 * Engine calls of the speedometer buttons.
 */
object SpeedometerHelper {
    @JvmStatic external fun sendClick(id: Int)

    /**
     * The player's car id, or -9999 when there is no car.
     */
    @JvmStatic external fun getCarId(): Int
}
