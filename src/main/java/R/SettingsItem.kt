package R

/**
 * status is mutable and part of equals/hashCode, so toggling changes equality.
 */
data class SettingsItem(
    val name: String,
    val type: SettingType,
    var status: Boolean
)
