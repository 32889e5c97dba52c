package app.core

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.toColorInt
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object ColorMarkup {
    val colorPattern: Pattern = Pattern.compile("\\{((?:[0-9a-fA-F]{2}|-){3,4})\\}")

    @JvmStatic
    fun toSpanned(str: String, defaultColor: Int = DefaultTextColor.white): Spanned {
        // Возвращаемый объект
        val spannable = SpannableStringBuilder()

        // Последняя позиция, до которой был текст
        var lastEnd = 0

        // Изначальный цвет (по умолчанию)
        var currentColor = defaultColor
        // Обработка всех тегов цвета
        val matcher = colorPattern.matcher(str)
        while (matcher.find()) {
            // Извлекаем информацию о теге
            val start = matcher.start()
            val end = matcher.end()
            val colorHex = matcher.group(1)!!
                .replace("-", "00")

            // Добавляем текст до текущего тега
            val startPos = spannable.length
            spannable.append(str.substring(lastEnd, start))
            val endPos = spannable.length

            // Устанавливаем цвет для этого фрагмента текста
            spannable.setSpan(ForegroundColorSpan(currentColor), startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // Преобразуем hex в RGB формат
            currentColor = Color.parseColor("#$colorHex")

            // Обновляем позицию
            lastEnd = end
        }

        // Добавляем оставшийся текст (после последнего тега цвета)
        if (lastEnd < str.length) {
            val startPos = spannable.length
            spannable.append(str.substring(lastEnd))
            val endPos = spannable.length
            spannable.setSpan(ForegroundColorSpan(currentColor), startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannable
    }

    object DefaultTextColor {
        val white: Int = "#FFFFFF".toColorInt()
    }
}
