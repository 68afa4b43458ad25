package com.ixvotor

import java.util.Locale
import kotlin.reflect.KProperty

/**
 * A text in English, Japanese, Korean and Chinese. Each read picks the one for the default
 * locale's language, and English for any other language.
 */
class LocalizedText(private val en: String, private val ja: String, private val ko: String, private val zh: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String = when (Locale.getDefault().language) {
        "ja" -> ja
        "ko" -> ko
        "zh" -> zh
        else -> en
    }
}
