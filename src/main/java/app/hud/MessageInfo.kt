/*
 * Chat text with color markup, plus a preformatted time string.
 */
package app.hud

data class MessageInfo(
    val message: String,
    val dateTime: String
)
