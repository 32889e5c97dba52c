/*
 * Identifies a settings category by id and name, with a mutable active flag.
 */
package app.settings

data class SettingsCategory(
    val id: Int,
    val name: String,
    var isActive: Boolean = false)
