package app.chat

import app.chat.message.ChatUser
import com.mimeza.fromm.core.model.exceptions.ChatException
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Contract for one chat connection (Firestore worldwide, MQTT in China): connecting to the rooms,
 * fetching their messages, observing incoming ones and keeping the users' meta.
 */
interface ChatService {
    /** Connects [chatUser] to the given host rooms; [connectTime] is epoch milliseconds. */
    suspend fun connect(fetchJoinedRooms: Boolean, connectTime: Long, chatUser: ChatUser, hostChatRoomIds: List<String>)

    /** Fetches the room's messages after/before the given epoch milliseconds (null: open). */
    suspend fun fetchMessages(hostChatRoomId: String, chatUser: ChatUser, after: Long?, before: Long?)

    @Throws(ChatException.UserLevelIsNull::class)
    suspend fun updateLastJoinedAt(hostChatRoomId: String, userId: String, lastJoinedAt: Date, withLastJoined: Boolean)

    fun observeMessages(): Flow<Any>

    fun disconnect()

    suspend fun fetchDeletedMessagesByHost(hostChatRoomId: String, limit: Int)

    suspend fun fetchUsersMeta(hostChatRoomId: String)
}
