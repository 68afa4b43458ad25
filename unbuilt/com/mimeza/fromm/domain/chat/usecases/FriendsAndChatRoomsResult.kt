package com.mimeza.fromm.domain.chat.usecases

import friends.FriendsWithChatRooms

data class FriendsAndChatRoomsResult(val friendsAndChatRooms: FriendsWithChatRooms) {
    /**
     * Labelled "Result"; the wrapped value prints through its own toString.
     */
    override fun toString(): String = "Result(friendsAndChatRooms=$friendsAndChatRooms)"
}
