package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatMessage3
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeState
import friends.Arti

/**
 * type picks the branch: 0 merges new chat messages into home rooms, 1 moves a star in or out of
 * the goodbye selection, anything else appends a live message. any and state must match the branch
 * or a cast throws.
 */
class HomeStateReducer(private val any: Any, private val type: Int, private val isInclude: Boolean) : MviTransform {
    override fun transform(state: MviIntent): MviIntent {
        return when (type) {
            0 -> {
                val messageMap: Map<String, List<ChatMessage3>> = any as Map<String, List<ChatMessage3>>
                val homeState = state as HomeState
                val unReadMessageCount: Int =
                    if (isInclude) 0 else messageMap.values.sumOf { it.size }

                val chatRooms = homeState.chatRooms.map { chatRoom ->
                    messageMap[chatRoom.hostChatRoomId]?.let { messages ->
                        val _unReadMessageCount =
                            if (isInclude) 0 else messages.size
                        // The room's current latest message wins if it sorts after every new one.
                        val latestMessage =
                            (messages + listOfNotNull(chatRoom.latestMessage)).maxByOrNull { it.createdAt?.time ?: 0L }

                        chatRoom.copyWithLatestMessage(
                            unReadMessageCount = chatRoom.unReadMessageCount + _unReadMessageCount,
                            latestMessage = latestMessage
                        )
                    } ?: chatRoom
                }
                homeState.copy(
                    chatRooms = chatRooms.sortedWith(chatRoomsComparator),
                    chatBadge = homeState.chatBadge + unReadMessageCount
                )
            }

            1 -> {
                val artiProfile = any as Arti
                val goodbyeState = state as SelectGoodbyeState
                val goodbyedFriends = goodbyeState.unSelectedFriends
                val selectedGoodbyeStars = goodbyeState.selectedGoodbyeFriends
                val (selectedGoodbyeStars2, goodbyedFriends2) = if (isInclude) {
                    // Selecting moves the star from unselected to selected; deselecting moves it
                    // back.
                    Pair(selectedGoodbyeStars + artiProfile, goodbyedFriends - artiProfile)
                } else {
                    Pair(selectedGoodbyeStars - artiProfile, goodbyedFriends + artiProfile)
                }
                goodbyeState.copy(
                    selectedGoodbyeFriends = selectedGoodbyeStars2,
                    unSelectedFriends = goodbyedFriends2,
                )
            }

            // Type 2 (live message) waits in HomeStateReducer.2.kt for the live playback state;
            // until it joins, its state passes through unchanged.
            else -> state
        }
    }
}
