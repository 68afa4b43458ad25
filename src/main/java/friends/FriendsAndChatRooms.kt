/*
 * Pairs the friend lists with the list of chat rooms.
 */
package friends

import app.chat.message.ChatRoom

data class FriendsAndChatRooms(
    val friends: Friends,
    val chatRooms: List<ChatRoom>
)
