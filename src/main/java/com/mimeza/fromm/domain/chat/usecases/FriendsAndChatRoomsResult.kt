/*
 * Wraps a FriendsAndChatRooms value as a result whose toString prints under the name Result.
 */
package com.mimeza.fromm.domain.chat.usecases

import friends.FriendsAndChatRooms

data class FriendsAndChatRoomsResult(val friendsAndChatRooms: FriendsAndChatRooms) {
    override fun toString(): String = "Result(friendsAndChatRooms=$friendsAndChatRooms)"
}
