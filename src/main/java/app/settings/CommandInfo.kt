/*
 * Pairs a command string with its description text; both are read-only.
 */
package app.settings

data class CommandInfo(
    val command: String,
    val description: String
)
