package app.chat

/**
 * Always passes true as the second argument of getChatRoomDetail.
 */
suspend fun ChatRoomRepository.joinRoom(hasPrevPage: String): Any? = getChatRoomDetail(hasPrevPage, true)
