/*
 * Describes one command: its name, description, trailing props text and admin settings.
 */
package app.keyboard.model

data class CommandInfo(
    val name: String,
    val description: String,
    val props: String = "",
    val isAdmin: Boolean = false,
    val adminLevel: Int = 0
)
