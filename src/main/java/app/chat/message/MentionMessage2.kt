package app.chat.message

import app.ui.helpers.UiHelpers
import java.util.Date

/** 멘션 메시지 */
data class MentionMessage2(
    override val messageId: String,
    override val hostChatRoomId: String,
    override val createdAt: Date,
    override val hasReply: Boolean?,
    val code: String?,
    val content: String,
    val hasNick: Boolean,
    val translated: Map<String, String>?,
    val mentionedMessage: MentionedMessage,
    val emoticonItem: EmoticonItem?, // 이모티콘 아이템
) : ArtistMessage() {
    /**
     * Computed once from emoticonItem. It sits in the class body, so equals, hashCode and copy
     * ignore it and it always follows emoticonItem.
     */
    val hasEmoticon: Boolean = (emoticonItem != null)

    /**
     * 멘션 가능 여부를 반환합니다.
     *
     * @return 멘션 가능하면 true
     */
    fun isMentionable(nick: String, isTranslationEnabled: Boolean, isReply: Boolean): Boolean {
        // The translation flag is checked first, so when it is off the result is false whatever
        // the content.
        return when {
            !isTranslationEnabled -> false
            // 답장인 경우: 메시지 자체의 번역과 내용만 확인
            isReply -> {
                // Replies ignore mentionedMessage. The result is true only when there is no
                // non-blank translation under nick and content is non-empty.
                translated?.get(nick).isNullOrBlank() &&
                    content.isNotEmpty()
            }
            // 멘션된 메시지의 번역과 내용도 함께 확인
            else -> {
                // True only when neither message has a non-blank translation under nick and at
                // least one of them has content.
                translated?.get(nick).isNullOrBlank() &&
                    mentionedMessage.translated?.get(nick).isNullOrBlank() &&
                    (content.isNotEmpty() || mentionedMessage.content.isNotEmpty())
            }
        }
    }

    fun buildText(nick: String, emoticonContent: String?, mentionedMessageText: String? = null): String {
        val baseText = when {
            hasNick -> UiHelpers.joinNonEmpty(nick, content)
            // hasNick takes precedence, so "@@@" markers are stripped only when hasNick is false.
            content.contains("@@@") -> UiHelpers.stripMarkers(nick, content)
            else -> content
        }

        // An empty base text falls back to mentionedMessageText, or "" when that is null.
        val textWithContent = baseText.ifEmpty {
            mentionedMessageText ?: ""
        }

        // 이모티콘 처리
        return when {
            // Own content must be non-empty for the emoticon prefix. trim drops the joining space
            // when the text is empty, e.g. "E " becomes "E".
            hasEmoticon && !emoticonContent.isNullOrEmpty() && content.isNotEmpty() ->
                "$emoticonContent $textWithContent".trim()
            else -> textWithContent
        }
    }

    /**
     * 번역된 텍스트를 가져옵니다. 마커 처리 및 닉네임 결합 포함.
     */
    fun getTranslatedText(nick: String, currentLanguage: String?): String? {
        // A null language or a missing translation gives null, never the untranslated content.
        if (currentLanguage == null) return null
        val trans = translated?.get(currentLanguage) ?: return null
        return when {
            hasNick -> UiHelpers.joinNonEmpty(nick, trans)
            // The marker test reads the original content, not the translation.
            content.contains("@@@") -> UiHelpers.stripMarkers(nick, trans)
            else -> trans
        }
    }

    companion object {
        /**
         * The message with [translated] and [mentionedMessage] in their places (ChatRoomTranslationHelper);
         * [keptFields] is the copy's mask of the fields kept (639: all but those two).
         */
        @JvmStatic
        fun withTranslations(message: MentionMessage2, translated: Map<String, String>?, mentionedMessage: MentionedMessage, keptFields: Int) =
            message.copy(translated = translated, mentionedMessage = mentionedMessage)
    }

    override fun toString(): String =
        "Mention(messageId=$messageId, hostChatRoomId=$hostChatRoomId, createdAt=$createdAt, " +
            "hasReply=$hasReply, code=$code, content=$content, hasNick=$hasNick, translated=$translated, " +
            "mentionedMessage=$mentionedMessage, emoticonItem=$emoticonItem)"
}
