/*
 * Groups eight ButtonInfo entries for vehicle controls; copy() is shallow, so editing a button's
 * position or size affects every copy.
 */
package app.settings

data class OnVehicleControlButton(val brake: ButtonInfo,
                                  val acceleration: ButtonInfo,
                                  val enterCar: ButtonInfo,
                                  val horn: ButtonInfo,
                                  val handBrake: ButtonInfo,
                                  val leftArrow: ButtonInfo,
                                  val rightArrow: ButtonInfo,
                                  val nitro: ButtonInfo
)
