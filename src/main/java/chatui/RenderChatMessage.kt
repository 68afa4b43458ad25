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
import com.mimeza.fromm.feature.chat.component.message.CopyItem
import com.mimeza.fromm.feature.chat.component.message.DeleteItem
import com.mimeza.fromm.feature.chat.component.message.MentionItem
import com.mimeza.fromm.feature.chat.component.message.MessageBubbles
import com.mimeza.fromm.feature.chat.component.message.ReportItem
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomAction
import dalvelor.ChatRoomInvoker
import theme.LocalAppColors

/**
 * One message of the artist's room: the first commit's row (`renderMessageItem` of the grab-bag
 * unbuilt/app/chat/ui3/ChatComposables.kt, which keeps its composer form) over this build's message
 * types (ChatMessage3). The room passes its live flag as the row's first argument and the mention
 * onboarding badge as its fifth, which the fan text's Mention entry shows. Each press is the first
 * commit's MessageActionCallback(onAction, message, kind), which is dalvelor.ChatRoomInvoker: its
 * mode builds the room's action for that kind (0, 4, 12, 20, 24 and 27 delete, 2, 6, 7, 8, 16,
 * 19, 23, 25 and 28 reply). The long presses (ActionCallback, LiveActionCallback) are held nowhere
 * and send nothing; a long press opens the bubble's menu. A built message has no failed state and a
 * fan no profile image.
 */
@Composable
fun renderChatMessage(
    isLiveChat: Boolean,
    userLevel: ChatUserLevel,
    message: ChatMessage3,
    chatRoomDetail: ChatRoomDetail,
    showMentionOnboardingBadge: Boolean,
    playingMessages: Map<String, AudioPlaybackState>,
    onAction: (ChatRoomAction) -> Unit,
) {
    val isSelectionMode = isLiveChat
    val failed = false
    val none = remember { {} }
    // The text passed where a message names its reader ("@@@"), as the grab-bag's displayText does.
    val readerName = stringResource(R.string.chat_message_unsupported)
    when (message) {
        is AudioMessage -> MessageBubbles.AudioBubble(
            Modifier, message.createdAt, message.runningTime, failed && !isSelectionMode, playingMessages[message.messageId],
            listOf(DeleteItem(press(onAction, message, 0))), press(onAction, message, 2), press(onAction, message, 10),
            press(onAction, message, 17), press(onAction, message, 18),
        )
        is DeletedMessage -> MessageBubbles.SystemTextBubble(
            Modifier, message.createdAt, stringResource(R.string.chat_message_deleted_label), failed && !isSelectionMode, press(onAction, message, 19),
        )
        is ImageMessage2 -> MessageBubbles.ImageBubble(
            Modifier, message.thumbnailImage, message.createdAt, failed && !isSelectionMode, listOf(DeleteItem(press(onAction, message, 20))),
            press(onAction, message, 21), press(onAction, message, 23),
        )
        is TextMessage2 -> if (message.userType == TextMessage2.UserType.BOT) {
            MessageBubbles.ArtiTextBubble(
                text = message.buildText(readerName, null), date = message.createdAt, failed = failed && !isSelectionMode,
                bubbleColor = LocalAppColors.current.bubbleSurface, textColor = LocalAppColors.current.textPrimary,
                onNickClick = press(onAction, message, 8), onLongClick = none,
            )
        } else {
            val menuItems = buildList {
                if (message.content.isNotEmpty()) add(CopyItem(press(onAction, message, 22)))
                add(DeleteItem(press(onAction, message, 24)))
            }
            MessageBubbles.ArtiTextBubble(
                text = message.buildText(readerName, null), date = message.createdAt, failed = failed && !isSelectionMode,
                emoticon = message.emoticonItem, menuItems = menuItems, onNickClick = press(onAction, message, 25), onLongClick = none,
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
                if (message.content.isNotEmpty()) add(CopyItem(press(onAction, message, 26)))
                add(DeleteItem(press(onAction, message, 27)))
            }
            // The translation shown stays null unless the room translates and one exists for its
            // language; unlike the check above, a blank one passes through.
            val translation = mentioned.translated?.get(chatRoomDetail.translationLanguage).takeIf { chatRoomDetail.isTranslationEnabled }
            MessageBubbles.ReplyTextBubble(
                message.buildText(readerName, null), mentioned.content, message.createdAt, showTranslate, message.emoticonItem,
                failed && !isSelectionMode, mentioned.isReported, mentioned.isDeleted, translation, mentioned.emoticonItem, menuItems,
                press(onAction, message, 3), press(onAction, message, 1), press(onAction, message, 28),
            )
        }
        is VideoMessage2 -> MessageBubbles.VideoBubble(
            Modifier, message.videoUrl, message.runningTime, message.createdAt, failed && !isSelectionMode,
            listOf(DeleteItem(press(onAction, message, 4))), press(onAction, message, 5), press(onAction, message, 6),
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
            Modifier, message.createdAt, stringResource(R.string.chat_message_hidden_label), failed && !isSelectionMode, press(onAction, message, 7),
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
                // Copy appears only for non-empty text; the mention only for the artist; delete and report always.
                if (message.content.isNotEmpty()) add(CopyItem(press(onAction, message, 9)))
                if (userLevel == ChatUserLevel.ARTI) add(MentionItem(press(onAction, message, 11), showMentionOnboardingBadge))
                add(DeleteItem(press(onAction, message, 12)))
                add(ReportItem(press(onAction, message, 13)))
            }
            // The row's "translatable" marks the translation still to come; its selection mode offers the artist's translate action.
            MessageBubbles.FanTextBubble(
                Modifier, message.fanNick, message.content, message.createdAt, message.needsTranslation(language.orEmpty(), chatRoomDetail.isTranslationEnabled),
                null, null, null, message.emoticonItem, menuItems,
                chatRoomDetail.isTranslationEnabled, translation, null, androidx.compose.ui.graphics.Color.Unspecified,
                showArtiActions, none,
                null, null, press(onAction, message, 14), press(onAction, message, 15),
            )
        }
        is UndefinedMessage -> MessageBubbles.SystemTextBubble(
            Modifier, message.createdAt, stringResource(R.string.chat_message_undefined_label), failed && !isSelectionMode, press(onAction, message, 16),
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

/** The row's press of [kind] on [message], kept while both stay (the row's remembered MessageActionCallback). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun press(onAction: (ChatRoomAction) -> Unit, message: ChatMessage3, kind: Int): () -> Unit =
    remember(onAction, message, kind) { ChatRoomInvoker(onAction, message, kind) as () -> Unit }
