/*
 * Holds one optional text per language and picks a display text by device locale, falling back
 * across the others. toMap uses that pick to fill every null or empty language slot.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class TranslationTypeDataModel(
    val ko: String?,
    val en: String?,
    val ja: String?,
    val zh: String?
) {
    fun getValue(): String {
        val currentLanguage = Locale.getDefault().language
        val deviceLanguage = Locale.getDefault().language
        val priorityLanguage = when (deviceLanguage) {
            "ko" -> ko
            "en" -> en
            "ja" -> ja
            "zh" -> zh
            else -> en
        }

        // The device language's text comes first, with en used for any other language, then en,
        // ko, ja and zh in turn. The first non-empty text wins, and if there is none the result is
        // an empty string. Example: device ja, ja null, en "Hi" gives "Hi".
        return listOf(
            currentLanguage to priorityLanguage,
            "en" to en,
            "ko" to ko,
            "ja" to ja,
            "zh" to zh
        ).firstNotNullOfOrNull { (_, v) -> v.takeIf { !it.isNullOrEmpty() } }.orEmpty()
    }

    fun toMap(): Map<String, String> {
        val defaultValue = getValue()
        return mapOf(
            "ko" to ko.takeIf { !it.isNullOrEmpty() }.orEmpty().ifEmpty { defaultValue },
            "en" to en.takeIf { !it.isNullOrEmpty() }.orEmpty().ifEmpty { defaultValue },
            "ja" to ja.takeIf { !it.isNullOrEmpty() }.orEmpty().ifEmpty { defaultValue },
            "zh" to zh.takeIf { !it.isNullOrEmpty() }.orEmpty().ifEmpty { defaultValue },
        )
    }
}
