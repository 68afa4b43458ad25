/*
 * Applies one of three state updates chosen by type, with any holding the payload and isInclude
 * changing the behaviour. Type 0 merges newly arrived chat messages into the home chat rooms. Type
 * 1 moves a friend between the selected and unselected goodbye groups. Any other type appends a
 * live message to playback state and trims the history. Each branch casts state to a different
 * class, so type must match the state the reducer is applied to.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatMessage3
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import friends.Arti
import live.room.model.Message

class HomeStateReducer(private val any: Any, private val type: Int, private val isInclude: Boolean) : MviTransform {
    override fun transform(state: MviIntent): MviIntent {
        return when (type) {
            0 -> {
                val messageMap: Map<String, List<ChatMessage3>> = any as Map<String, List<ChatMessage3>>
                val homeState = state as HomeState
                // When isInclude is true the new messages count as read, so neither the room
                // counts nor the badge grow.
                val unReadMessageCount: Int =
                    if (isInclude) 0 else messageMap.values.sumOf { it.size }

                val chatRooms = homeState.chatRooms.map { chatRoom ->
                    messageMap[chatRoom.hostChatRoomId]?.let { messages ->
                        val _unReadMessageCount =
                            if (isInclude) 0 else messages.size
                        // The newest of the incoming messages and the room's current latest
                        // message wins; a message without createdAt counts as time 0.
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
                // When isInclude is true the friend is selected; when it is false the friend goes
                // back to the unselected group.
                val (selectedGoodbyeStars2, goodbyedFriends2) = if (isInclude) {
                    Pair(selectedGoodbyeStars + artiProfile, goodbyedFriends - artiProfile)
                } else {
                    Pair(selectedGoodbyeStars - artiProfile, goodbyedFriends + artiProfile)
                }
                goodbyeState.copy(
                    selectedGoodbyeFriends = selectedGoodbyeStars2,
                    unSelectedFriends = goodbyedFriends2,
                )
            }

            else -> {
                val message = any as Message
                val roomState = state as PlaybackState
                val sentMessages = roomState.sentMessageRecords
                val messages = roomState.messages
                if (isInclude) {
                    // keep only the most recent send times, up to the room's limit
                    if (sentMessages.size >= roomState.liveRoom.chatPolicy.maxSendCount && sentMessages.isNotEmpty()) {
                        // sentMessages is changed in place, and that same object is then handed to
                        // copy.
                        sentMessages.removeFirst()
                    }
                    sentMessages.addLast(message.createdAt)
                }

                // At the bottom, only the last 300 messages are kept. While scrolled up, history
                // grows until it passes 900 and then drops the oldest 300: 901 existing plus 1 new
                // leaves 602.
                val messagesMax = if (roomState.isScrollAtBottom) {
                    (messages + message).takeLast(300)
                } else {
                    if (messages.size > 900) {
                        (messages + message).drop(300)
                    } else {
                        messages + message
                    }
                }

                roomState.copy(
                    messages = messagesMax,
                    sentMessageRecords = sentMessages,
                )
            }
        }
    }
}
