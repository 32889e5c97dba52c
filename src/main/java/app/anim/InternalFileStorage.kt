package app.anim

import android.content.Context
import android.content.SharedPreferences
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Класс для работы с внутренним хранилищем приложения.
 *
 * @param context [Context]
 */
@Deprecated(message = "Use Shared Preferences")
class InternalFileStorage(private val context: Context) {
    /**
     * Чтение файла.
     *
     * @param filename Имя файла.
     * @return Содержимое файла.
     */
    @Throws(FileNotFoundException::class)
    fun readFile(filename: String): ByteArray {
        // Each "file" is a string in the "Storage" preferences, keyed by filename.
        val sharedPref = context.getSharedPreferences("Storage", Context.MODE_PRIVATE)
        if (sharedPref.contains(filename)) {
            // Bytes are stored as UTF-8 text, so only valid UTF-8 content comes back unchanged.
            val data = sharedPref.getString(filename, "") ?: ""
            return data.toByteArray(Charsets.UTF_8)
        } else {
            // A missing key throws; a stored empty string returns an empty array.
            throw FileNotFoundException("File not found: $filename")
        }
    }

    /**
     * Запись файла.
     *
     * @param data     Содержимое файла.
     * @param filename Имя файла.
     */
    @Throws(IOException::class)
    fun writeFile(data: ByteArray, filename: String) {
        val sharedPref = context.getSharedPreferences("Storage", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putString(filename, data.toString(Charsets.UTF_8))
        // apply() writes in the background, and failures are not reported to the caller.
        editor.apply()
    }
}
