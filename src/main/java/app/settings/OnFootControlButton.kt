/*
 * Groups seven ButtonInfo entries, one per on-foot action; the references are fixed, but each
 * entry's position and size stay editable.
 */
package app.settings

data class OnFootControlButton(val sprint: ButtonInfo,
                               val fist: ButtonInfo,
                               val enterCar: ButtonInfo,
                               val voice: ButtonInfo,
                               val enterAim: ButtonInfo,
                               val exitAim: ButtonInfo,
                               val fireGun: ButtonInfo
)
