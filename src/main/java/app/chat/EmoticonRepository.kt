package app.chat

import app.chat.message.Emoticon
import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack

interface EmoticonRepository {
    suspend fun getAvailableEmoticonPacks(
        nextCursor: String?,
        loadMore: Boolean
    ): List<EmoticonPack>

    suspend fun getEmoticonDetail(
        packId: String,
        accountId: String
    ): Emoticon

    suspend fun getEmoticonItems(
        packId: String
    ): List<EmoticonItem>

    suspend fun getRecommendEmoticons(
        accountId: String,
        loadMore: Boolean
    ): List<Emoticon>

    suspend fun saveDownloadedEmoticonPack(packId: String, items: List<EmoticonItem>)

    suspend fun updateEmoticonItemLastUsedAt(packId: String, currentTime: Long)
}

