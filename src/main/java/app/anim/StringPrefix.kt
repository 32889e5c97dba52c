/*
 * Prepends prefix; when either string is empty, returns the other.
 */
package app.anim

fun String.concatWithPrefix(prefix: String): String {
    return if (this.isEmpty()) prefix else if (prefix.isEmpty()) this else prefix + this
}
