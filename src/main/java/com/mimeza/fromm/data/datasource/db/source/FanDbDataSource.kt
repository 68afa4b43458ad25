/*
 * Gives coroutine callers one injectable entry point to locally stored themes, chat messages,
 * per-room chat settings and downloaded emoticons, handing each call to one of four DAOs or, for
 * clear, to the database object. Most methods move the DAO call onto Dispatchers.IO. Message-range
 * reads pick one DAO query from nullable bounds and boolean flags. Room timestamp updates read the
 * room row through getChatRoomEntity first, then insert a new row or update the existing one.
 */
package com.mimeza.fromm.data.datasource.db.source

import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity
import com.mimeza.fromm.data.datasource.db.entity.fan.ArtiThemeEntity
import com.mimeza.fromm.data.datasource.db.entity.fan.FanChatRoomEntity
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the injected database and DAOs. getMessagesByOpenInterval,
 * getMessagesByClosedInterval, getMessagesByLimit and the non-suspending
 * getRecentUsedEmoticonItems run their DAO calls in the caller's context; every other public
 * method wraps its call in withContext(Dispatchers.IO).
 */
class FanDbDataSource @Inject constructor(
    private val appDatabase: FanAppDatabase,
    private val themeDao: ArtiThemeDao,
    private val messageDao: MessageDao,
    private val chatRoomDao: FanChatRoomDao,
    private val emoticonDao: FanEmoticonDao,
) {

    suspend fun saveArtiTheme(entity: ArtiThemeEntity) = withContext(Dispatchers.IO) {
        themeDao.insertTheme(entity)
    }

    suspend fun getAllThemeIds() = withContext(Dispatchers.IO) {
        themeDao.getAllThemeIds()
    }

    /**
     * Looks up a single theme by id through the DAO's getCurrentTheme and returns its result
     * unchanged.
     */
    suspend fun getArtiTheme(themeId: String) = withContext(Dispatchers.IO) {
        themeDao.getCurrentTheme(themeId)
    }

    /**
     * Loads messages before [before] if it is given, otherwise messages after [after].
     */
    suspend fun getMessagesByOpenInterval(
        hostChatRoomId: String,
        contain: Boolean,
        before: Long?,
        after: Long?,
        limit: Int,
        filterHidden: Boolean,
    ): List<MessageEntity> {
        // The order of the branches matters: if both bounds are given, before wins and after is
        // ignored. With neither bound, the call throws before any query runs.
        when {
            // filterHidden reaches the DAO only on this path; the after path has no such
            // parameter.
            before != null -> {
                return getBeforeMessages(hostChatRoomId, contain, before, limit, filterHidden)
            }
            after != null -> {
                return getAfterMessages(hostChatRoomId, contain, after, limit)
            }
            else -> throw IllegalArgumentException("before or after must be not null")
        }
    }

    /**
     * Uses the same bound choice as getMessagesByOpenInterval: before takes priority, after is the
     * fallback, and having neither throws IllegalArgumentException.
     */
    suspend fun getMatchedMessage(
        hostChatRoomId: String,
        targetTranslatedCode: String,
        query: String,
        includeNick: Boolean,
        before: Long?,
        after: Long?,
    ) = withContext(Dispatchers.IO) {
        when {
            before != null -> messageDao.getMatchedBeforeMessage(
                hostChatRoomId,
                targetTranslatedCode,
                query,
                includeNick,
                before,
            )
            after != null -> messageDao.getMatchedAfterMessage(
                hostChatRoomId,
                targetTranslatedCode,
                query,
                includeNick,
                after,
            )
            else -> throw IllegalArgumentException("before or after must be not null")
        }
    }

    suspend fun getDeletedMessage(hostChatRoomId: String, messageId: String) =
        withContext(Dispatchers.IO) {
            messageDao.getDeletedMessage(hostChatRoomId, messageId)
        }

    /**
     * getMessagesLessThanAndEqualTo
     * getMessagesLessThan
     */
    private suspend fun getBeforeMessages(
        hostChatRoomId: String,
        contain: Boolean,
        before: Long,
        limit: Int,
        filterHidden: Boolean,
    ): List<MessageEntity> {
        // contain picks between the AndEqualTo query and the strict one. For example, before = 500
        // with contain = true calls getMessagesLessThanAndEqualTo(room, 500, limit, filterHidden).
        return if (contain) {
            messageDao.getMessagesLessThanAndEqualTo(hostChatRoomId, before, limit, filterHidden)
        } else {
            messageDao.getMessagesLessThan(hostChatRoomId, before, limit, filterHidden)
        }
    }

    /**
     * getMessagesGreaterThanAndEqualTo
     * getMessagesGreaterThan
     */
    private suspend fun getAfterMessages(
        hostChatRoomId: String,
        contain: Boolean,
        after: Long,
        limit: Int,
    ): List<MessageEntity> {
        // Mirrors getBeforeMessages with the GreaterThan queries, but has no hidden-message
        // filter. For example, after = 500 with contain = false calls getMessagesGreaterThan(room,
        // 500, limit).
        return if (contain) {
            messageDao.getMessagesGreaterThanAndEqualTo(hostChatRoomId, after, limit)
        } else {
            messageDao.getMessagesGreaterThan(hostChatRoomId, after, limit)
        }
    }

    /**
     * The DAO returns a collection, and only its first element is used, so a room with no row
     * yields null. Both timestamp updaters and the translation-settings update depend on that null
     * to decide what to do.
     */
    suspend fun getChatRoomEntity(hostChatRoomId: String) = withContext(Dispatchers.IO) {
        chatRoomDao.getChatRoomEntity(hostChatRoomId).firstOrNull()
    }

    /**
     * The ignore flag chooses the DAO's insert-or-ignore path over its insert-or-replace path;
     * with the default false, the replace path is used.
     */
    suspend fun saveMessages(messages: List<MessageEntity>, ignore: Boolean = false) =
        withContext(Dispatchers.IO) {
            // An empty list returns before any DAO call, so neither insert method is ever given an
            // empty batch.
            if (messages.isEmpty())
                return@withContext
            if (ignore)
                messageDao.insertOrIgnoreMessages(messages)
            else
                messageDao.insertOrReplaceMessages(messages)
        }

    /**
        @param limit NULL이면 limit 적용 X
        @param isDesc true면 DESC, false면 ASC
     **/
    suspend fun getMessagesByClosedInterval(
        hostChatRoomId: String,
        before: Long,
        after: Long,
        limit: Int?,
        isDesc: Boolean,
    ): List<MessageEntity> {
        // When limit is null, isDesc is never read, and getMessagesBetween runs with only the two
        // bounds.
        return if (limit == null) {
            messageDao.getMessagesBetween(hostChatRoomId, before, after)
        } else {
            // Only when a limit is given does isDesc choose the Desc or Asc limited query. For
            // example, limit 20 with isDesc true calls getLimitedMessagesBetweenDesc(room, before,
            // after, 20).
            if (isDesc) {
                messageDao.getLimitedMessagesBetweenDesc(
                    hostChatRoomId,
                    before,
                    after,
                    limit
                )
            } else {
                messageDao.getLimitedMessagesBetweenAsc(
                    hostChatRoomId,
                    before,
                    after,
                    limit
                )
            }
        }
    }

    /**
     * The pack and its items go to the DAO in one upsertEmoticon call rather than through separate
     * pack and item writes.
     */
    suspend fun saveDownloadedEmoticon(
        emoticonPackEntity: DownloadedEmoticonPackEntity,
        emoticonItems: List<EmoticonItemEntity>,
    ) =
        withContext(Dispatchers.IO) {
            emoticonDao.upsertEmoticon(emoticonPackEntity, emoticonItems)
        }

    suspend fun isEmoticonPackDownloaded(packId: String) =
        withContext(Dispatchers.IO) {
            emoticonDao.isEmoticonDownloaded(packId)
        }

    /**
     * Not a suspend function and not moved to another dispatcher. It returns whatever
     * getRecentEmoticonItems returns, with packIds and limit passed through as given.
     */
    fun getRecentUsedEmoticonItems(packIds: List<String>, limit: Int) =
        emoticonDao.getRecentEmoticonItems(packIds, limit)

    /**
     * Messages for the room are deleted first, and the room row is deleted second.
     */
    suspend fun deleteChatRoomAndMessages(hostChatRoomId: String) =
        withContext(Dispatchers.IO) {
            messageDao.deleteMessages(hostChatRoomId)
            chatRoomDao.deleteChatRoom(hostChatRoomId)
        }

    suspend fun getEmoticonItems(packId: String) =
        withContext(Dispatchers.IO) {
            emoticonDao.getEmoticonItems(packId)
        }

    suspend fun updateEmoticonItemLastUsedAt(itemId: String, time: Long) =
        withContext(Dispatchers.IO) {
            emoticonDao.updateEmoticonItemLastUsedAt(itemId, time)
        }

    suspend fun updateLastJoinedAt(hostChatRoomId: String, lastJoinedAtTime: Long) =
        withContext(Dispatchers.IO) {
            // This is a nested withContext on the same dispatcher. A missing row comes back as
            // null and leads to the insert branch.
            val chatRoomEntity = getChatRoomEntity(hostChatRoomId)
            // A new row gets lastDeletedCheckedAt = 0. For example, calling this with 1000 on a
            // room that has no row stores lastJoinedAt 1000 and lastDeletedCheckedAt 0; a later
            // call with 2000 updates only lastJoinedAt.
            return@withContext if (chatRoomEntity == null) {
                chatRoomDao.insertChatRoomEntity(
                    FanChatRoomEntity(
                        hostChatRoomId = hostChatRoomId,
                        lastJoinedAt = lastJoinedAtTime,
                        lastDeletedCheckedAt = 0
                    )
                )
            } else {
                chatRoomDao.updateLastJoinedAt(hostChatRoomId, lastJoinedAtTime)
            }
        }

    suspend fun updateLastDeletedCheckedAt(hostChatRoomId: String, lastDeletedCheckedAt: Long) =
        withContext(Dispatchers.IO) {
            // Same read-then-insert-or-update shape as updateLastJoinedAt, but with the roles of
            // the two timestamps swapped.
            val chatRoomEntity = getChatRoomEntity(hostChatRoomId)
            // A new row gets lastJoinedAt = 0. For example, passing 500 for a room with no row
            // stores lastJoinedAt 0 and lastDeletedCheckedAt 500.
            return@withContext if (chatRoomEntity == null) {
                chatRoomDao.insertChatRoomEntity(
                    FanChatRoomEntity(
                        hostChatRoomId = hostChatRoomId,
                        lastJoinedAt = 0,
                        lastDeletedCheckedAt = lastDeletedCheckedAt,
                    )
                )
            } else {
                chatRoomDao.updateLastDeletedCheckedAt(hostChatRoomId, lastDeletedCheckedAt)
            }
        }

    /**
     * Sends the message id, language code and translated text to the DAO; no room id is passed.
     */
    suspend fun updateTranslatedChatMessage(
        messageId: String,
        languageCode: String,
        translatedText: String,
    ) =
        withContext(Dispatchers.IO) {
            messageDao.updateTranslatedChatMessage(messageId, languageCode, translatedText)
        }

    /**
     * Like updateTranslatedChatMessage, but also carries a separate translated text for the
     * mention part.
     */
    suspend fun updateTranslatedMentionMessage(
        messageId: String,
        languageCode: String,
        translatedText: String,
        mentionedTranslatedText: String,
    ) =
        withContext(Dispatchers.IO) {
            messageDao.updateTranslatedMentionMessage(
                messageId,
                languageCode,
                translatedText,
                mentionedTranslatedText
            )
        }

    suspend fun updateChatRoomTranslationSettings(
        hostChatRoomId: String,
        languageCode: String,
        enabled: Boolean,
    ) =
        withContext(Dispatchers.IO) {
            // Unlike the lastJoinedAt and lastDeletedCheckedAt updates, a missing room row is not
            // created here, so nothing is written.
            val chatRoomEntity = getChatRoomEntity(hostChatRoomId) ?: return@withContext

            chatRoomDao.updateTranslationSettings(
                hostChatRoomId = hostChatRoomId,
                languageCode = languageCode,
                enabled = enabled,
            )
        }

    /**
     * Unlike the translation-settings update, this does not check that the room row exists; the
     * DAO update is called directly.
     */
    suspend fun updateChatRoomShowOnlyMyMention(
        hostChatRoomId: String,
        showOnlyMyMention: Boolean,
    ) = withContext(Dispatchers.IO) {
        chatRoomDao.updateShowOnlyMyMention(
            hostChatRoomId = hostChatRoomId,
            showOnlyMyMention = showOnlyMyMention,
        )
    }

    /**
     * backgroundImagePath may be null, and null is passed straight to the DAO.
     */
    suspend fun updateChatRoomBackgroundImage(
        hostChatRoomId: String,
        backgroundImagePath: String?,
    ) = withContext(Dispatchers.IO) {
        chatRoomDao.updateBackgroundImagePath(
            hostChatRoomId = hostChatRoomId,
            backgroundImagePath = backgroundImagePath,
        )
    }

    /**
     * deletedAt is nullable and is forwarded unchanged, together with the room and message ids.
     */
    suspend fun updateDeletedMessage(
        deletedAt: Long?,
        hostChatRoomId: String,
        messageId: String,
    ) = withContext(Dispatchers.IO) {
        messageDao.updateDeletedMessage(deletedAt, hostChatRoomId, messageId)
    }

    /**
     * The language code, lower bound and limit are passed by name to the DAO without any change.
     */
    suspend fun getTranslatableArtiMessages(
        hostChatRoomId: String,
        translationLanguageCode: String,
        after: Long,
        limit: Int,
    ) = withContext(Dispatchers.IO) {
        messageDao.getTranslatableArtiMessages(
            hostChatRoomId = hostChatRoomId,
            translationLanguageCode = translationLanguageCode,
            after = after,
            limit = limit,
        )
    }

    /**
     * contain picks the AndEqualTo media query over the strict one. types is passed through
     * unchanged as the list of accepted message types.
     */
    suspend fun getMediaMessagesBefore(
        hostChatRoomId: String,
        baseDate: Date,
        contain: Boolean,
        limit: Int,
        types: List<String>,
    ) = withContext(Dispatchers.IO) {
        if (contain) {
            // The bound is baseDate as epoch milliseconds. For
            // example, a Date one second after the epoch gives 1000.
            messageDao.getMediaMessagesLessThanAndEqualTo(
                hostChatRoomId = hostChatRoomId,
                before = baseDate.time,
                limit = limit,
                types = types
            )
        } else {
            messageDao.getMediaMessagesLessThan(
                hostChatRoomId = hostChatRoomId,
                before = baseDate.time,
                limit = limit,
                types = types
            )
        }
    }

    /**
     * Mirrors getMediaMessagesBefore with the GreaterThan queries. For example, a Date of 1000 ms
     * with contain false calls getMediaMessagesGreaterThan with after = 1000.
     */
    suspend fun getMediaMessagesAfter(
        hostChatRoomId: String,
        baseDate: Date,
        contain: Boolean,
        limit: Int,
        types: List<String>,
    ) = withContext(Dispatchers.IO) {
        if (contain) {
            messageDao.getMediaMessagesGreaterThanAndEqualTo(
                hostChatRoomId = hostChatRoomId,
                after = baseDate.time,
                limit = limit,
                types = types
            )
        } else {
            messageDao.getMediaMessagesGreaterThan(
                hostChatRoomId = hostChatRoomId,
                after = baseDate.time,
                limit = limit,
                types = types
            )
        }
    }

    /**
     * Takes no flag value: the room and message ids are the only inputs to updateMessageHidden.
     */
    suspend fun hideChatMessage(
        hostChatRoomId: String,
        messageId: String,
    ) = withContext(Dispatchers.IO) {
        messageDao.updateMessageHidden(
            hostChatRoomId = hostChatRoomId,
            messageId = messageId
        )
    }

    /**
     * isDesc alone chooses between the Desc and Asc limited queries, with no bound on time.
     */
    suspend fun getMessagesByLimit(
        hostChatRoomId: String,
        isDesc: Boolean,
        limit: Int,
    ) =
        if (isDesc) {
            messageDao.getLimitedMessagesDesc(hostChatRoomId, limit)
        } else {
            messageDao.getLimitedMessagesAsc(hostChatRoomId, limit)
        }

    /**
     * Returns the DAO's answer as is, without reading any room row here.
     */
    suspend fun hasMissingLastJoinedAt() = withContext(Dispatchers.IO) {
        chatRoomDao.hasMissingLastJoinedAt()
    }

    /**
     * Delegates to the database object itself rather than to any of the four DAOs.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        appDatabase.clear()
    }
}
