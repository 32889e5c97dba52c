/*
 * Holds one adjustable integer setting with optional bounds and display/restart flags; the
 * callback field is marked transient.
 */
package app.settings

data class SettingDeep(
    val name: String = "",
    var value: Int = 0,
    var isActive: Boolean = false,
    var minValue: Int? = null,
    var maxValue: Int? = null,
    var noPercent: Boolean = false,
    var requiresRestart: Boolean = false,
    @Transient var callback: (() -> Unit)? = null
)
