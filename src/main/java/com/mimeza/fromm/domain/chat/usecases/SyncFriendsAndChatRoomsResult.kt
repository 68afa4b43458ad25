/*
 * Bundles what the friends-and-rooms sync returns: the friends and rooms, a message stream, and a
 * friend-added flow that may be null.
 */
package com.mimeza.fromm.domain.chat.usecases

import friends.FriendsAndChatRooms
import kotlinx.coroutines.flow.Flow

data class SyncFriendsAndChatRoomsResult(
    val friendsAndChatRooms: FriendsAndChatRooms,
    val chatStream: Flow<Any>,
    val normalFriendAddedFlow: Flow<String>?
) {
    override fun toString(): String =
        "Result(friendsAndChatRooms=$friendsAndChatRooms, chatStream=$chatStream, normalFriendAddedFlow=$normalFriendAddedFlow)"
}
