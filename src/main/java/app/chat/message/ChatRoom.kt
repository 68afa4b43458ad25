/*
 * Describes one chat room for listing: its host, settings, unread count and newest message, plus a
 * blank instance and a helper that swaps in new message state.
 */
package app.chat.message

data class ChatRoom(
    val id: String,
    val hostChatRoomId: String,
    val host: Host,
    val settings: ChatRoomSettings,
    val unReadMessageCount: Int,
    val latestMessage: ChatMessage3?,
    val status: String,
) {
    /**
     * Falls back to the host's nick when the room name is null or empty; a name made only of
     * spaces is still returned.
     */
    fun getDisplayName(): String {
        return settings.chatRoomName.orEmpty().ifEmpty { host.nick }
    }

    companion object {

        /**
         * Placeholder room with empty ids, zero unread, no latest message and status "Normal".
         */
        val EMPTY = ChatRoom(
            id = "",
            hostChatRoomId = "",
            host = Host.EMPTY,
            settings = ChatRoomSettings.EMPTY,
            unReadMessageCount = 0,
            latestMessage = null,
            status = "Normal",
        )
    }

    /**
     * Keeps the other five fields and replaces only the unread count and latest message.
     */
    fun copyWithLatestMessage(
        unReadMessageCount: Int,
        latestMessage: ChatMessage3?
    ) = ChatRoom(
        id,
        hostChatRoomId,
        host,
        settings,
        unReadMessageCount,
        latestMessage,
        status
    )

}
