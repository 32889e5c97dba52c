/*
 * Decodes the bytes as UTF-8 into a new String.
 */
package app.text

fun ByteArray.toUtf8String(): String {
    return String(this, Charsets.UTF_8)
}
