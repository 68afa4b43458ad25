/*
 * Rebuilds HomeState from freshly loaded friend lists and chat rooms. Each friend list drops its
 * null entries and is sorted by its own comparator, and chat rooms are sorted too. The chat badge
 * is recomputed from the rooms.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatRoom
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import friends.Friends
import app.model2.TicketListItem

class FriendListsReducer(
    private val friendLists: Friends,
    private val chatRoomList: List<ChatRoom>,
    private val purchaseTicket: TicketListItem?
) : MviTransform {
    override fun transform(state: MviIntent): MviIntent {
        // The cast throws ClassCastException if the reducer is applied to any state other than
        // HomeState.
        val homeState = state as HomeState
        // The badge replaces the old value rather than adding to it: rooms with 2 and 5 unread
        // give a badge of 7.
        return homeState.copy(
            bestFriends = friendLists.bestFriends.filterNotNull().sortedWith(bestFriendsComparator),
            normalFriends = friendLists.normalFriends.filterNotNull().sortedWith(normalFriendsComparator),
            reservedBestFriends = friendLists.reservedBestFriends.filterNotNull().sortedWith(reservedBestFriendsComparator),
            favoriteStars = friendLists.favoriteStars.filterNotNull().sortedWith(favoriteStarsComparator),
            chatRooms = chatRoomList.sortedWith(chatRoomsComparator),
            chatBadge = chatRoomList.sumOf { it.unReadMessageCount },
            purchaseTicket = purchaseTicket,
        )
    }
}
