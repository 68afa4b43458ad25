package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatRoom
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import friends.FriendsList
import app.model2.PurchaseTicket

/**
 * Replaces the home lists with fresh data, re-sorting each one here, so input order does not
 * matter.
 */
class FriendListsReducer(
    private val friendLists: FriendsList,
    private val chatRoomList: List<ChatRoom>,
    private val purchaseTicket: PurchaseTicket?
) : MviTransform {
    override fun transform(state: MviIntent): MviIntent {
        val homeState = state as HomeState
        // chatBadge is recomputed, not added to: rooms with 2 and 3 unread give 5. A null
        // purchaseTicket clears the old one.
        return homeState.copy(
            bestFriends = friendLists.bestFriends.sortedWith(bestFriendsComparator),
            normalFriends = friendLists.normalFriends.sortedWith(normalFriendsComparator),
            reservedBestFriends = friendLists.reservedBestFriends.sortedWith(reservedBestFriendsComparator),
            favoriteStars = friendLists.favoriteStars.sortedWith(favoriteStarsComparator),
            chatRooms = chatRoomList.sortedWith(chatRoomsComparator),
            chatBadge = chatRoomList.sumOf { it.unReadMessageCount },
            purchaseTicket = purchaseTicket,
        )
    }
}
