/*
 * Decodes a Base64 string with android.util.Base64 and reads the resulting bytes as UTF-8 text.
 */
package app.anim

import android.util.Base64

object Base64Decoder {
    fun decode(str: String, flags: Int = Base64.DEFAULT): String {
        val decodedBytes = Base64.decode(str, flags)
        return decodedBytes.toString(Charsets.UTF_8)
    }
}
