package app.chat

import app.chat.message.Emoticon
import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack
import kotlinx.coroutines.flow.Flow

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

    suspend fun isEmoticonPackDownloaded(packId: String): Boolean

    suspend fun getRecentEmoticonItemsFlow(packIds: List<String>, limit: Int): Flow<List<EmoticonItem>>
}

