package app.chat

import com.mimeza.fromm.core.model.Translation

interface TranslationRepository {
    suspend fun batchTranslateMessages(
        items: java.util.ArrayList<Pair<String, String>>,
        toLanguage: String
    ): List<Translation>

    suspend fun translateMentionMessage(
        toLanguage: String,
        content: String?,
        postId: String,
        fanId: String,
        fromLanguage: String?,
    ): Translation

    suspend fun translateMessage(
        content: String?,
        fromLanguage: String?,
        toLanguage: String,
    ): Translation
}

