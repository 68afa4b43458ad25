package chatui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.chat.message.AudioMessage
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.DeletedMessage
import app.chat.message.DeletedMessage2
import app.chat.message.FanMediaMessage
import app.chat.message.HiddenMessage
import app.chat.message.HiddenMessage2
import app.chat.message.ImageMessage2
import app.chat.message.InfoMessage
import app.chat.message.MentionMessage2
import app.chat.message.OutdatedMessage
import app.chat.message.OutdatedMessage2
import app.chat.message.ReportedMessage
import app.chat.message.TextMessage2
import app.chat.message.TextMessage3
import app.chat.message.TimeMarkerMessage
import app.chat.message.UndefinedMessage
import app.chat.message.UndefinedMessage2
import app.chat.message.VideoMessage2
import app.util.AppHelpers
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import com.mimeza.fromm.feature.chat.component.message.BlockMenuItem
import com.mimeza.fromm.feature.chat.component.message.CopyItem
import com.mimeza.fromm.feature.chat.component.message.MessageBubbles
import com.mimeza.fromm.feature.chat.component.message.ReplyMenuItem
import com.mimeza.fromm.feature.chat.component.message.ReportItem
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomAction
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomUserAction
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickCopy
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickImage
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickMention
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickMentionMessage
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickPlay
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickTranslateMention
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickTranslateReply
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnSwipeReply
import theme.LocalAppColors

/**
 * One message of the artist's room: the first commit's row (`renderMessageItem` of the grab-bag
 * unbuilt/app/chat/ui3/ChatComposables.kt, which keeps its composer form) over this build's message
 * types (ChatMessage3). The grab-bag names the first argument isSelectionMode and the fifth
 * isBlocked; the room passes its live flag and the mention onboarding badge there. Its callback
 * classes (MessageActionCallback, ActionCallback, LiveActionCallback) are held nowhere: each callback
 * sends the room's action for what it is called from, and those with no action of the room's
 * (a long press, which opens the bubble's menu; a nickname other than a fan's; block; report; a
 * video, whose OnClickVideo is a screen intent; a failed message's retry and delete, which the
 * room's messages never are) send nothing. A built
 * message has no failed state and a fan no profile image.
 */
@Composable
fun renderChatMessage(
    isLiveChat: Boolean,
    userLevel: ChatUserLevel,
    message: ChatMessage3,
    chatRoomDetail: ChatRoomDetail,
    showMentionOnboardingBadge: Boolean,
    playingMessages: Map<String, Boolean>,
    onAction: (ChatRoomAction) -> Unit,
) {
    val isSelectionMode = isLiveChat
    val isBlocked = showMentionOnboardingBadge
    val failed = false
    val none = remember { {} }
    // The reply entry of an artist's message opens its thread.
    val onReply = remember(onAction, message) { { onAction(ChatRoomUserAction.ClickMessage(message)) } }
    // The text passed where a message names its reader ("@@@"), as the grab-bag's displayText does.
    val readerName = stringResource(R.string.chat_message_unsupported)
    when (message) {
        is AudioMessage -> {
            val playbackState = if (playingMessages[message.messageId] == true) {
                AudioPlaybackState(AudioPlaybackState.Mode.PLAYING, message.runningTime)
            } else {
                null
            }
            MessageBubbles.AudioBubble(
                Modifier, message.createdAt, message.runningTime, failed && !isSelectionMode, playbackState,
                listOf(ReplyMenuItem(onReply)), remember(onAction, message) { { onAction(OnClickPlay(message)) } },
            )
        }
        is DeletedMessage -> MessageBubbles.SystemTextBubble(
            Modifier, message.createdAt, stringResource(R.string.chat_message_deleted_label), failed && !isSelectionMode, none, none,
        )
        is ImageMessage2 -> MessageBubbles.ImageBubble(
            Modifier, message.thumbnailImage, message.createdAt, failed && !isSelectionMode, listOf(ReplyMenuItem(onReply)),
            remember(onAction, message) { { onAction(OnClickImage(message)) } },
        )
        is TextMessage2 -> if (message.userType == TextMessage2.UserType.BOT) {
            MessageBubbles.ArtiTextBubble(
                text = message.buildText(readerName, null), date = message.createdAt, failed = failed && !isSelectionMode,
                bubbleColor = LocalAppColors.current.bubbleSurface, textColor = LocalAppColors.current.textPrimary,
                onNickClick = none, onLongClick = none,
            )
        } else {
            val menuItems = buildList {
                if (message.content.isNotEmpty()) add(CopyItem(remember(onAction, message) { { onAction(OnClickCopy(message.content)) } }))
                add(ReplyMenuItem(onReply))
            }
            MessageBubbles.ArtiTextBubble(
                text = message.buildText(readerName, null), date = message.createdAt, failed = failed && !isSelectionMode,
                emoticon = message.emoticonItem, menuItems = menuItems, onNickClick = none, onLongClick = none,
            )
        }
        is MentionMessage2 -> {
            val mentioned = message.mentionedMessage
            val language = chatRoomDetail.translationLanguage
            // The translate action is offered only when translation is on, there is no non-blank
            // stored translation for the room language, and the fan's message is neither hidden
            // nor deleted and has content.
            val showTranslate = chatRoomDetail.isTranslationEnabled &&
                mentioned.translated?.get(language).isNullOrBlank() && !mentioned.isReported && !mentioned.isDeleted &&
                mentioned.content.isNotEmpty()
            val menuItems = buildList {
                if (message.content.isNotEmpty()) add(CopyItem(remember(onAction, message) { { onAction(OnClickCopy(message.content)) } }))
                add(ReplyMenuItem(onReply))
            }
            // The translation shown stays null unless the room translates and one exists for its
            // language; unlike the check above, a blank one passes through.
            val translation = mentioned.translated?.get(chatRoomDetail.translationLanguage).takeIf { chatRoomDetail.isTranslationEnabled }
            MessageBubbles.ReplyTextBubble(
                message.buildText(readerName, null), mentioned.content, message.createdAt, showTranslate, message.emoticonItem,
                failed && !isSelectionMode, mentioned.isReported, mentioned.isDeleted, translation, mentioned.emoticonItem, menuItems,
                remember(onAction, message) { { onAction(OnClickTranslateMention(message)) } },
                remember(onAction, message) { { onAction(OnClickMentionMessage(message)) } },
            )
        }
        is VideoMessage2 -> MessageBubbles.VideoBubble(
            Modifier, message.videoUrl, message.runningTime, message.createdAt, failed && !isSelectionMode, listOf(ReplyMenuItem(onReply)), none,
        )
        is InfoMessage -> MessageBubbles.NoticeBubble(
            Modifier,
            when (message.infoType) {
                InfoMessage.InfoType.LAST_READ -> stringResource(R.string.chat_info_last_read)
                InfoMessage.InfoType.NO_MORE_MESSAGES -> stringResource(R.string.chat_info_no_more_messages)
            },
        )
        is TimeMarkerMessage -> MessageBubbles.NoticeBubble(Modifier, AppHelpers.formatDateWithMonthName(message.createdAt, LocalContext.current))
        is HiddenMessage -> MessageBubbles.SystemTextBubble(
            Modifier, message.createdAt, stringResource(R.string.chat_message_hidden_label), failed && !isSelectionMode, none, none,
        )
        is DeletedMessage2 -> MessageBubbles.FanNoticeBubble(
            Modifier, message.fanNick, message.createdAt, stringResource(R.string.chat_message_deleted_label),
            bubbleColor = LocalAppColors.current.subtleBackground, borderColor = LocalAppColors.current.subtleBackground, onClick = none,
        )
        is OutdatedMessage2 -> MessageBubbles.FanNoticeBubble(
            Modifier, message.fanNick, message.createdAt, stringResource(R.string.chat_message_unavailable_label),
            bubbleColor = LocalAppColors.current.subtleBackground, borderColor = LocalAppColors.current.subtleBackground, onClick = none,
        )
        is TextMessage3 -> {
            val language = chatRoomDetail.translationLanguage
            // Extra actions appear only in selection mode and only for ARTI-level users.
            val showArtiActions = isSelectionMode && userLevel == ChatUserLevel.ARTI
            // The translation is looked up even when translation is off; whether it shows is
            // carried separately.
            val translation = language?.let { message.translated?.get(it) }
            val menuItems = buildList {
                // Copy appears only for non-empty text; block only for the artist; reply and report always.
                if (message.content.isNotEmpty()) add(CopyItem(remember(onAction, message) { { onAction(OnClickCopy(message.content)) } }))
                if (userLevel == ChatUserLevel.ARTI) add(BlockMenuItem(none, isBlocked))
                add(ReplyMenuItem(remember(onAction, message) { { onAction(OnSwipeReply(message)) } }))
                add(ReportItem(none))
            }
            // The row's "translatable" offers the translate action; its selection mode, the artist's.
            MessageBubbles.FanTextBubble(
                Modifier, message.fanNick, message.content, message.createdAt, false, null, null, null, message.emoticonItem, menuItems,
                chatRoomDetail.isTranslationEnabled, translation, null, androidx.compose.ui.graphics.Color.Unspecified,
                showArtiActions || message.needsTranslation(language.orEmpty(), chatRoomDetail.isTranslationEnabled), none,
                remember(onAction, message) { { onAction(OnClickMention(message)) } }, none,
                remember(onAction, message) { { onAction(OnClickTranslateReply(message)) } },
            )
        }
        is UndefinedMessage -> MessageBubbles.SystemTextBubble(
            Modifier, message.createdAt, stringResource(R.string.chat_message_undefined_label), failed && !isSelectionMode, none, none,
        )
        is UndefinedMessage2 -> MessageBubbles.FanNoticeBubble(
            Modifier, message.fanNick, message.createdAt, stringResource(R.string.chat_message_undefined_label), onClick = none,
        )
        is HiddenMessage2 -> MessageBubbles.FanNoticeBubble(
            Modifier, message.fanNick, message.createdAt, stringResource(R.string.chat_message_hidden_label), onClick = none,
        )
        // An artist's outdated message, a fan's reported one and a fan's picture or video have no
        // branch in the row (its outdated branch is a fan's): they draw nothing, as the row's empty
        // and pending messages.
        is OutdatedMessage, is ReportedMessage, is FanMediaMessage -> Unit
    }
}
