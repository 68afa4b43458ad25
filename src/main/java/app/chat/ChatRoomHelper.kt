/*
 * Joins a chat room by fetching its detail with the second argument set to true.
 */
package app.chat

import app.chat.message.ChatRoomDetail
import repository.ChatRoomRepository

suspend fun ChatRoomRepository.joinRoom(chatRoomId: String): ChatRoomDetail = getChatRoomDetail(chatRoomId, true)
