/*
 * Holds a title and a command string as an immutable value with data-class equality.
 */
package chat

data class ChatType(val title: String, val command: String)
