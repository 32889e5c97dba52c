/*
 * Holds one setting's name, control type and a mutable on/off status.
 */
package R

import app.settings.ControlType

data class SettingsItem(
    val name: String,
    val type: ControlType,
    var status: Boolean
)
