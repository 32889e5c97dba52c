/*
 * Pairs a titled parameter of one control type with its SettingDeep entries; paramId defaults to
 * -1.
 */
package app.settings

data class SettingParam(
    val paramId: Int = -1,
    val type: ControlType,
    val title: String,
    val deeps: List<SettingDeep>,
)
