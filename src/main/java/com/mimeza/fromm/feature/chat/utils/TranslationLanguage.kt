package com.mimeza.fromm.feature.chat.utils

/**
 * Languages a chat room can translate into, with the code the server stores (the keys of
 * TranslationTypeDataModel) and the name the language list shows.
 */
enum class TranslationLanguage(val code: String, val displayName: String) {
    KO("ko", "한국어"),
    EN("en", "English"),
    JA("ja", "日本語"),
    ZH("zh", "中文"),
    ;

    companion object {
        /** An unknown or empty code falls back to KO, the default of a room without a setting. */
        fun fromCode(code: String): TranslationLanguage = entries.firstOrNull { it.code == code } ?: KO
    }
}
