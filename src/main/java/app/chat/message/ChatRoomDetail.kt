package app.chat.message

/**
 * A chat room as the chat screens show it: its ids, host and settings, the send rules (null when
 * the server sent none), whether messages are translated and into which language, whether it is a
 * live chat, the notice banner to show (null: none), and whether the room is seen from the
 * artist's side, where other users' messages take the artist layout.
 */
data class ChatRoomDetail(
    val chatRoomId: String,
    val hostChatRoomId: String,
    val host: Host,
    val settings: ChatRoomSettings,
    val sendChatRule: SendChatRule?,
    val isTranslationEnabled: Boolean,
    val isLive: Boolean,
    val translationLanguage: String?,
    val notice: Notice?,
    val isArtiSide: Boolean,
    val isSavedAllMessages: Boolean = false,
    val fanShowOnlyMyMention: Boolean = false,
) {
    /** The banners a fan's room can show: the subscription notice and the promotion notice. */
    enum class Notice {
        SUBSCRIPTION, PROMOTION
    }

    companion object {
        /** Placeholder detail shown until the room is loaded. */
        val EMPTY = ChatRoomDetail(
            "", "", Host.EMPTY, ChatRoomSettings.EMPTY, null, false, false, null, null, false
        )
    }
}
