/*
 * Suspend calls behind the chat rooms: room lists and details, per-room settings such as the
 * background image, translation, push and unread count, plus friends, the chat user and theme,
 * onboarding flags and auto renewal by star id.
 */
package repository

import app.chat.message.ChatRoom
import app.chat.message.ChatRoomDetail
import app.chat.message.ChatUser
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.core.model.common.OnboardingType
import com.mimeza.fromm.domain.model.fan.AutoRenewalStatus
import friends.ArtiSummary
import friends.Friends
import friends.FriendsAndChatRooms
import java.util.Date
import theme.ArtiThemeColors
import theme.ArtiThemeInfo

interface ChatRoomRepository {
    /**
     * The only non-suspend member, so it can be called outside a coroutine; it takes the time as a
     * Long, while getLastJoinedAt returns a Date.
     */
    fun saveChatRoomLastReadTime(lastReadTime: Long, chatRoomId: String)

    suspend fun checkAutoRenewal(starId: String): AutoRenewalStatus

    suspend fun activateAutoRenewal(starId: String)

    suspend fun exitChatRoom(chatRoomId: String)

    suspend fun getFontSize(): FontSize

    suspend fun getIsAllMessagesSaved(chatRoomId: String): Boolean

    suspend fun setIsAllMessagesSaved(chatRoomId: String, isAllSaved: Boolean)

    suspend fun getFriend(friendId: String): ArtiSummary

    suspend fun getIsOnboardingShown(onboardingType: OnboardingType): Boolean

    suspend fun setIsOnboardingShown(onboardingType: OnboardingType, isShown: Boolean)

    suspend fun getChatRooms(currentLevel: ChatUserLevel): List<ChatRoom>

    suspend fun getChatRoomsFromList(): List<ChatRoom>

    suspend fun getFriendsAndChatRooms(): FriendsAndChatRooms

    suspend fun fetchFriends(): Friends

    suspend fun getChatUser(): ChatUser

    suspend fun getChatTheme(): ArtiThemeColors

    suspend fun isChinaPromotionTarget(userNumber: String): Boolean

    suspend fun getAppliedArtiThemeMeta(): ArtiThemeInfo

    suspend fun getChatRoomDetail(
        chatRoomId: String,
        useCache: Boolean
    ): ChatRoomDetail

    /**
     * May return null, and the paired update takes a nullable uriString as well.
     */
    suspend fun getChatRoomBackgroundImage(roomId: String): String?

    suspend fun updateChatRoomBackgroundImage(roomId: String, uriString: String?)

    /**
     * Each of name, nick and pushEnabled is nullable, unlike the chatRoomId they apply to.
     */
    suspend fun updateChatRoomDetail(
        chatRoomId: String,
        name: String?,
        nick: String?,
        pushEnabled: Boolean?
    )

    /**
     * The Boolean in the pair is nullable on reading, while updateChatRoomTranslationSettings
     * takes enabled as a non-null Boolean; the String is the language code.
     */
    suspend fun getChatRoomTranslationSettings(chatRoomId: String): Pair<Boolean?, String>

    suspend fun updateChatRoomTranslationSettings(chatRoomId: String, enabled: Boolean, languageCode: String)

    suspend fun saveUnreadMessageCount(chatRoomId: String, count: Int)

    suspend fun getChatRoomShowOnlyMyMention(chatRoomId: String): Boolean

    /**
     * Looks up a room id by host id, returning null when there is none.
     */
    suspend fun getChatRoomId(hostId: String): String?

    suspend fun getLastJoinedAt(chatRoomId: String): Date?

    suspend fun setChatRoomNoticeExpiryTime(artiId: String, time: Long)
}

