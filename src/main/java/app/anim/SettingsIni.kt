/*
 * Keeps an INI settings file from the app's external files directory in memory, as a map of
 * section names to key/value maps. Construction loads the file, first writing a default file and
 * parsing that when none exists. Each setValue or remove edits the map and then rewrites the whole
 * file, so map order becomes file order.
 */
package app.anim

import android.content.Context
import java.io.File
import java.io.IOException

class SettingsIni(context: Context) {
    private val sections = mutableMapOf<String, MutableMap<String, String>>()
    private val filePath = context.getExternalFilesDir(null).toString() + "/SAMP/settings.ini"

    init {
        load()
    }

    fun getValue(section: String, key: String): String? {
        return sections[section]?.get(key)
    }

    fun setValue(section: String, key: String, value: String) {
        // Only sections present after loading accept values; for an unknown section the call
        // changes nothing, but the file is still rewritten.
        sections[section]?.set(key, value)
        save()
    }

    fun remove(section: String, key: String) {
        sections[section]?.remove(key)
        save()
    }

    private fun load() {
        val file = File(filePath)
        if (!file.exists()) {
            createDefaultFile(file)
            return
        }

        try {
            // One parser instance handles every line in file order, filling the shared sections
            // map.
            file.forEachLine(action = IniLineParser()::parseLine)
        } catch (e: IOException) {
            reportException(e)
        }
    }

    private inner class IniLineParser {
        fun parseLine(line: String) {
            val trimmedLine = line.trim()

            if (trimmedLine.startsWith("[") && trimmedLine.endsWith("]")) {
                // Секция INI
                val sectionName = trimmedLine.substring(1, trimmedLine.length - 1)
                sections[sectionName] = mutableMapOf()
            } else if (trimmedLine.isNotEmpty()) {
                // Параметр в секции
                val parts = trimmedLine.split("=")
                // A value containing "=" gives three or more parts and the line is dropped; "name
                // = " splits into "name " and " ", giving an empty value.
                if (parts.size == 2) {
                    val key = parts[0].trim()
                    val value = parts[1].trim()
                    // Lines attach to the most recently added section, since mutableMapOf keeps
                    // insertion order; lines before any section are skipped.
                    sections.values.lastOrNull()?.set(key, value)
                }
            }
        }
    }

    private fun createDefaultFile(file: File) {
        try {
            file.parentFile?.mkdirs()  // создаст все нужные папки
            file.createNewFile()
            file.writeText(DEFAULT_SETTINGS)
            // Re-enters load, which now finds the file and parses the defaults.
            load()
        } catch (e: IOException) {
            reportException(e)
        }
    }

    private fun save() {
        val file = File(filePath)
        // Truncates, then appends each section with keys written as "key = value", a form the
        // parser reads back unchanged.
        file.writeText("")

        for ((section, parameters) in sections) {
            file.appendText("[$section]\n")
            for ((key, value) in parameters) {
                file.appendText("$key = $value\n")
            }
            file.appendText("\n")
        }
    }

    fun shouldUpdate(): Boolean {
        // A missing key gives true; "TRUE" gives true, while "1" or "yes" give false.
        return getValue("game", "update")?.toBoolean() ?: true
    }

    companion object {
        /**
         * The raw string keeps its indentation and blank lines, which the parser trims or skips.
         */
        const val DEFAULT_SETTINGS = """
            [client]
            name = 
            ip = 
            port = 
            password = 
            player_password = 
            spawn = 0
            autologin = 0
            server = 0
            debug = 0
            headmove = 0
            dl = 0
            timestamp = 0
            test = 0
            
            [gui]
            hparmourtext = 1
            damageinformer = 1
            text3dinveh = 1
            Font = visby-round-cf-extra-bold.ttf
            FontSize = 30.000000
            FontOutline = 2
            fps = 120
            ChatFontSize = -1
            ChatMaxMessages = -1
            androidKeyboard = 0
            outfit = 1
            
            [game]
            update = true
        """
    }
}
