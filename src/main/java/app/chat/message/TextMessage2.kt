/*
 * Models a text chat message with translations, an optional emoticon and a nick flag, and turns it
 * into display text. buildText picks a base from content and nick, falls back to mentioned text
 * when that is empty, then may prefix emoticon content. Translations change only through copies.
 */
package app.chat.message

import app.ui.helpers.UiHelpers
import java.util.Date

/** 텍스트 메시지 */
data class TextMessage2(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    override val hasReply: Boolean?,
    val code: String?,
    val content: String,
    val hasNick: Boolean,
    val translated: Map<String, String>?,
    val userType: UserType,
    val isBestFriend: Boolean?,
    val emoticonItem: EmoticonItem?, // 이모티콘 아이템
) : ArtistMessage() {
    val hasEmoticon: Boolean = (emoticonItem != null)

    fun buildText(nick: String, emoticonContent: String?, mentionedMessageText: String? = null): String {
        // When hasNick and a @@@ marker both hold, only the nick branch runs.
        val baseText = when {
            hasNick -> UiHelpers.joinNonEmpty(nick, content)
            content.contains("@@@") -> UiHelpers.stripMarkers(nick, content)
            else -> content
        }

        // Only an empty base falls back: content "" with hasNick false yields
        // mentionedMessageText, or "" when that is null.
        val textWithContent = baseText.ifEmpty {
            mentionedMessageText ?: ""
        }

        // 이모티콘 처리
        return when {
            // Needs non-empty content itself, so fallback text never gets the emoticon; trim drops
            // the space when the base is empty.
            hasEmoticon && !emoticonContent.isNullOrEmpty() && content.isNotEmpty() -> {
                "$emoticonContent $textWithContent".trim()
            }

            else -> {
                textWithContent
            }
        }
    }

    override fun toString(): String =
        "Text(messageId=$messageId, hostChatRoomId=$hostChatRoomId, createdAt=$createdAt, " +
            "hasReply=$hasReply, code=$code, content=$content, hasNick=$hasNick, translated=$translated, " +
            "userType=$userType, isBestFriend=$isBestFriend, emoticonItem=$emoticonItem)"

    /** The message with [translated] in place of its translations. */
    fun withTranslated(translated: Map<String, String>?) = copy(translated = translated)

    /**
     * Static form for callers outside Kotlin.
     */
    companion object {
        /** [withTranslated] as ChatRoomTranslationHelper calls it. */
        @JvmStatic
        fun withTranslated(message: TextMessage2, translated: Map<String, String>?) = message.withTranslated(translated)
    }

    enum class UserType {
        STAR, ARTIST, BOT, STAR_WELCOME
    }
}
