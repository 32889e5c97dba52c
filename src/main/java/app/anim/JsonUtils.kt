/*
 * Parses JSON into objects and back using one shared Gson instance. Most parsers first run
 * isValidJson, which uses org.json to check that the text is an object or an array. On invalid
 * input, parseList and parseJsonArray return an empty list, fromJsonAny returns null and parseJson
 * throws. fromJsonType skips the check.
 */
package app.anim

import com.google.common.reflect.TypeToken
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

inline fun <reified T> String.parseList(): List<T> {
    val result: List<T>
    if (isValidJson(this)) {
        // The anonymous subclass keeps List<T> with the reified T as its supertype, so Gson builds
        // elements of T instead of generic maps.
        result = GsonProvider.gson.fromJson(this, object : TypeToken<List<T>>() {}.type)
    } else {
        result = listOf()
    }
    return result
}

/**
 * No validity check runs here, so Gson's parse exceptions reach the caller.
 */
fun <T : Any> String.fromJsonType(type: Type): T {
    return GsonProvider.gson.fromJson(this, type)
}

inline fun <reified T : Any> String.fromJsonAny(): T? {
    val result: T?
    if (isValidJson(this)) {
        result = GsonProvider.gson.fromJson(this, T::class.java)
    } else {
        result = null
    }
    return result
}

/**
 * Проверка JSON строки на валидность.
 *
 * @param json JSON строка.
 */
fun isValidJson(json: String): Boolean {
    // Text passes if it parses as an object or as an array: "[1,2]" fails the object try but
    // passes the array one, while "42" fails both and returns false.
    try {
        JSONObject(json)
    } catch (_: JSONException) {
        try {
            JSONArray(json)
        } catch (_: JSONException) {
            return false
        }
    } catch (_: JsonSyntaxException) {
        return false
    }
    return true
}

/**
 * Парсинг JSON массива в список объектов.
 *
 * @param clazz Тип элементов.
 * @return Список объектов.
 */
fun <T : Any> String.parseJsonArray(clazz: Class<T>): List<T> {
    val result: MutableList<T>
    if (isValidJson(this)) {
        // A valid JSON object passes the check, but asJsonArray then throws IllegalStateException
        // because the top level is not an array.
        val jsonElement: JsonElement = GsonProvider.gson.fromJson(this, JsonElement::class.java)
        val jsonArray: JsonArray = jsonElement.asJsonArray
        result = ArrayList(jsonArray.size())
        for (e: JsonElement in jsonArray) {
            // Each element is converted separately with the class token, so the list holds clazz
            // instances.
            result.add(GsonProvider.gson.fromJson(e, clazz))
        }
    } else {
        result = ArrayList()
    }
    return result
}

/**
 * The reified overload passes T's class token to the Class-based version.
 */
inline fun <reified T : Any> String.parseJsonArray(): List<T> = parseJsonArray(T::class.java)

/**
 * Парсинг полученного JSON в объект.
 *
 * @param clazz Тип объекта.
 * @return Объект.
 */
fun <T : Any> String.parseJson(clazz: Class<T>): T {
    if (!isValidJson(this)) {
        throw JsonParseException("Json is not valid")
    } else {
        return GsonProvider.gson.fromJson(this, clazz)
    }
}

/**
 * The extension above also compiles to a static parseJson(String, Class), so this wrapper needs a
 * different JVM name.
 */
@JvmName("parseJsonOf")
fun <T : Any> parseJson(json: String, clazz: Class<T>): T = json.parseJson(clazz)

/**
 * Преобразование объекта в JSON строку.
 *
 * @return JSON представление объекта.
 */
fun Any.toJsonString(): String {
    return GsonProvider.gson.toJson(this)
}

/**
 * Renamed for the same reason, since it would clash with the extension's static
 * toJsonString(Object).
 */
@JvmName("toJsonStringOf")
fun toJsonString(obj: Any): String = obj.toJsonString()
