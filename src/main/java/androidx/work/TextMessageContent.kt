package androidx.work

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.chat.message.AudioMessage
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.DeletedMessage
import app.chat.message.DeletedMessage2
import app.chat.message.FanMediaMessage
import app.chat.message.HiddenMessage
import app.chat.message.ImageMessage2
import app.chat.message.InfoMessage
import app.chat.message.MentionMessage2
import app.chat.message.TextMessage2
import app.chat.message.TextMessage3
import app.chat.message.TimeMarkerMessage
import app.chat.message.UndefinedMessage
import app.chat.message.VideoMessage2
import app.ui.helpers.UiHelpers
import app.util.AppHelpers
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.feature.chat.component.LocalChatColors
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import com.mimeza.fromm.feature.chat.component.message.CopyItem
import com.mimeza.fromm.feature.chat.component.message.DownloadItem
import com.mimeza.fromm.feature.chat.component.message.HideItem
import com.mimeza.fromm.feature.chat.component.message.MessageBubbles
import com.mimeza.fromm.feature.chat.component.message.MessageClickHandler
import com.mimeza.fromm.feature.chat.component.message.TranslateItem
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomHeader
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomAction
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ClearFocus
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickArti
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickCopy
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickDownloadAudio
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickHide
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickImage
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickMentionedMessage
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickPause
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickPlay
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickTranslate
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickVideo
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.Searching
import theme.LocalAppColors

// The first commit's TextMessageContent (minified androidx.work.z_2.c, the fan room's row that its
// ChatMessageItemContent calls) in source form; its composer form waits in
// unbuilt/androidx/work/UiHelpers.kt as the second copy. The minified lambda classes it builds its
// callbacks from (h7.d_2, g7.b_2, k7.a_2/b_2, kinds held nowhere) are written from their roles:
// a press on the artist's picture opens the artist (the first commit's OnClickArti), a press on a
// picture, video or mention opens it, a press or long press elsewhere only clears the bar's focus.

/**
 * One message of the fan room, by its kind: the artist's (audio, deleted, picture, text, mention,
 * video, hidden, undefined) under the artist's name and picture, the list's read and end marks
 * and date lines, and the fan's own (deleted, text, picture, video); the artist's outdated and the fan's other
 * messages draw nothing. Each has its menu: download (audio), copy (a text), translate (with the room's
 * translation on), hide.
 */
@Composable
fun TextMessageContent(
    chatMessage: ChatMessage3,
    chatRoomDetail: ChatRoomDetail,
    playingMessages: Map<String, AudioPlaybackState>,
    userId: String,
    searchState: ChatRoomHeader,
    fontSize: FontSize,
    onAction: (ChatRoomAction) -> Unit,
) {
    val host = chatRoomDetail.host
    // The artist's name and picture as a friend sees them, else the defaults; shared by every kind.
    val artistName = if (host.isFriend) host.nick else host.defaultName
    var profileUrl = if (host.isFriend) host.profileUrlThumbnail ?: host.profileUrl ?: "" else host.defaultProfileUrl
    val nick = chatRoomDetail.settings.nick.orEmpty()
    val searchKeyword = (searchState as? Searching)?.query
    val openArti = { onAction(OnClickArti) }
    val clearFocus = { onAction(ClearFocus) }
    when (chatMessage) {
        is AudioMessage -> {
            val playing = playingMessages[chatMessage.messageId]
            val menuItems = listOf<MessageClickHandler>(
                DownloadItem { onAction(OnClickDownloadAudio(chatMessage)) },
                HideItem { onAction(OnClickHide(chatMessage)) },
            )
            MessageBubbles.ReceivedAudioBubble(
                chatMessage.createdAt, profileUrl, artistName, playing, chatMessage.runningTime, menuItems,
                openArti, { onAction(OnClickPlay(chatMessage)) }, { onAction(OnClickPause(chatMessage)) }, clearFocus,
            )
        }

        is DeletedMessage -> MessageBubbles.FanNoticeBubble(
            Modifier, artistName, chatMessage.createdAt, stringResource(2131951867), profileUrl,
            menuItems = listOf(HideItem { onAction(OnClickHide(chatMessage)) }), onProfileClick = openArti, onClick = clearFocus,
        )

        is ImageMessage2 -> MessageBubbles.ReceivedImageBubble(
            profileUrl, artistName, chatMessage.thumbnailImage, chatMessage.createdAt, chatMessage.messageId,
            listOf(HideItem { onAction(OnClickHide(chatMessage)) }), openArti, { onAction(OnClickImage(chatMessage)) },
        )

        is TextMessage2 -> {
            val isBot = chatMessage.userType == TextMessage2.UserType.BOT
            val text = chatMessage.buildText(nick, null)
            // An empty text draws nothing unless an emoticon goes with it.
            if (text.isEmpty() && !chatMessage.hasEmoticon) return
            // The bot speaks under its own picture and name.
            if (isBot) profileUrl = ""
            val profileIcon = if (isBot) 2131231003 else null
            val senderName = if (isBot) stringResource(2131951875) else artistName
            val translationEnabled = chatRoomDetail.isTranslationEnabled
            val language = chatRoomDetail.translationLanguage
            // Translating shows while translation is on, the room's language has no text yet and
            // the message has one.
            val showTranslating = translationEnabled &&
                chatMessage.translated?.get(language).isNullOrBlank() && chatMessage.content.isNotEmpty()
            val textColor = if (isBot) LocalAppColors.current.textSecondary
            else LocalChatColors.current?.receivedMessageText ?: LocalAppColors.current.textPrimary
            val translatedText = language?.let { chatMessage.translated?.get(it) }?.let { translated ->
                // The nick test comes first, then the "@@@" marks of the original text.
                when {
                    chatMessage.hasNick -> UiHelpers.joinNonEmpty(nick, translated)
                    chatMessage.content.contains("@@@") -> UiHelpers.stripMarkers(nick, translated)
                    else -> translated
                }
            }
            // Copy (a text only), translate (translation on only), then hide, always there.
            val menuItems = buildList<MessageClickHandler> {
                if (chatMessage.content.isNotEmpty()) add(CopyItem { onAction(OnClickCopy(text)) })
                if (translationEnabled) add(TranslateItem { onAction(OnClickTranslate(chatMessage)) })
                add(HideItem { onAction(OnClickHide(chatMessage)) })
            }
            MessageBubbles.FanTextBubble(
                Modifier, senderName, text, chatMessage.createdAt, showTranslating, profileUrl, profileIcon,
                searchKeyword, chatMessage.emoticonItem, menuItems, translationEnabled, translatedText, fontSize, textColor,
                onLongClick = clearFocus, onProfileClick = openArti, onClick = clearFocus,
            )
        }

        is MentionMessage2 -> {
            val translationEnabled = chatRoomDetail.isTranslationEnabled
            val language = chatRoomDetail.translationLanguage
            val text = chatMessage.buildText(nick, null)
            val mentioned = chatMessage.mentionedMessage
            if (chatRoomDetail.isArtiSide && mentioned.userId != userId) {
                // Seen from the artist's side, a reply to another's message takes the artist layout.
                val menuItems = listOf<MessageClickHandler>(
                    CopyItem { onAction(OnClickCopy(text)) },
                    HideItem { onAction(OnClickHide(chatMessage)) },
                )
                MessageBubbles.FanTextBubble(
                    Modifier, artistName, text, chatMessage.createdAt,
                    chatMessage.isMentionable(language.orEmpty(), translationEnabled, true), profileUrl, null, searchKeyword,
                    chatMessage.emoticonItem, menuItems, translationEnabled, chatMessage.getTranslatedText(nick, language), fontSize,
                    LocalChatColors.current?.receivedMessageText ?: LocalAppColors.current.textPrimary,
                    onLongClick = clearFocus, onProfileClick = openArti, onClick = clearFocus,
                )
            } else {
                // The mentioned message's translation shows only with translation on.
                val mentionedTranslated = language?.let { mentioned.translated?.get(it) }?.takeIf { translationEnabled }
                val menuItems = buildList<MessageClickHandler> {
                    if (chatMessage.content.isNotEmpty()) add(CopyItem { onAction(OnClickCopy(text)) })
                    if (translationEnabled) add(TranslateItem { onAction(OnClickTranslate(chatMessage)) })
                    add(HideItem { onAction(OnClickHide(chatMessage)) })
                }
                MessageBubbles.ReceivedMentionBubble(
                    artistName, text, mentioned.content, chatMessage.createdAt,
                    chatMessage.isMentionable(language.orEmpty(), translationEnabled, false), chatMessage.emoticonItem,
                    mentioned.userId == userId, profileUrl, searchKeyword, chatMessage.messageId, mentioned.emoticonItem, menuItems,
                    translationEnabled, chatMessage.getTranslatedText(nick, language), mentionedTranslated, fontSize,
                    clearFocus, openArti, { onAction(OnClickMentionedMessage(chatMessage)) }, clearFocus,
                )
            }
        }

        is VideoMessage2 -> MessageBubbles.ReceivedVideoBubble(
            chatMessage.thumbnailImage, chatMessage.runningTime, profileUrl, artistName, chatMessage.createdAt, chatMessage.messageId,
            listOf(HideItem { onAction(OnClickHide(chatMessage)) }), openArti, { onAction(OnClickVideo(chatMessage)) },
        )

        is InfoMessage -> MessageBubbles.NoticeBubble(
            text = when (chatMessage.infoType) {
                InfoMessage.InfoType.LAST_READ -> stringResource(2131951878)
                InfoMessage.InfoType.NO_MORE_MESSAGES -> stringResource(2131951934)
            },
        )

        is TimeMarkerMessage -> MessageBubbles.NoticeBubble(
            text = AppHelpers.formatDateWithMonthName(chatMessage.createdAt, LocalContext.current),
        )

        // The fan's own picture or video (with its length) at the row's end, as the fan's text; a press
        // only clears the bar's focus.
        is FanMediaMessage -> {
            val tagged = Modifier.testTag(chatMessage.messageId)
            val menuItems = listOf<MessageClickHandler>(HideItem { onAction(OnClickHide(chatMessage)) })
            val runningTime = chatMessage.runningTime
            if (runningTime == null) {
                MessageBubbles.ImageBubble(tagged, chatMessage.thumbnail, chatMessage.createdAt, false, menuItems, clearFocus)
            } else {
                MessageBubbles.VideoBubble(tagged, chatMessage.url, runningTime, chatMessage.createdAt, false, menuItems, clearFocus)
            }
        }

        is DeletedMessage2 -> MessageBubbles.SystemTextBubble(
            Modifier, chatMessage.createdAt, stringResource(2131951866), onClick = clearFocus,
        )

        is TextMessage3 -> {
            val menuItems = buildList<MessageClickHandler> {
                if (chatMessage.content.isNotEmpty()) add(CopyItem { onAction(OnClickCopy(chatMessage.content)) })
                add(HideItem { onAction(OnClickHide(chatMessage)) })
            }
            MessageBubbles.ArtiTextBubble(
                Modifier, chatMessage.content, chatMessage.createdAt, searchKeyword, emoticon = chatMessage.emoticonItem,
                menuItems = menuItems, fontSize = fontSize, onLongClick = clearFocus,
            )
        }

        is UndefinedMessage -> MessageBubbles.FanNoticeBubble(
            Modifier, artistName, chatMessage.createdAt, stringResource(2131951922), profileUrl,
            onProfileClick = openArti, onClick = clearFocus,
        )

        is HiddenMessage -> MessageBubbles.FanNoticeBubble(
            Modifier, artistName, chatMessage.createdAt, stringResource(2131951910), profileUrl,
            onProfileClick = openArti, onClick = clearFocus,
        )

        // The artist's outdated messages and the fan's own hidden, reported, outdated and undefined ones.
        else -> Unit
    }
}
