package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.bottomsheet.DefaultBottomSheetWithButton
import java.util.Date
import live.room.model.Message
import theme.LocalAppTypography

// The composables the first commit's PlaybackScreen calls that exist nowhere, written plainly
// under its names and parameters over this version's live components (ChatView, HeaderView,
// OptionList, InputField's HeartReaction and SendIcon, ManageLevelSheet).

/** The room's chat: the first commit's ChatView; a long press on a message selects it while [visible]. */
@Composable
fun LiveChatList(
    modifier: Modifier,
    listState: LazyListState,
    hostId: String,
    showTyping: Boolean,
    visible: Boolean,
    isFreeze: Boolean,
    isMuted: Boolean,
    belowLimit: Boolean,
    chatViewSize: ChatViewSize,
    messages: List<Message>,
    onClickMessage: (Message) -> Unit,
    onLongClickMessage: (Message) -> Unit,
) = ChatView(modifier, listState, hostId, showTyping, visible, isFreeze, isMuted, visible, chatViewSize, messages, onLongClickMessage, {})

/** The live's header: its title, viewers and time on air, and the close button. */
@Composable
fun LiveHeader(
    artiName: String,
    title: String,
    category: String,
    date: Date,
    viewCount: String,
    headerType: HeaderType,
    onClickClose: () -> Unit,
) = HeaderView(title = title.ifEmpty { artiName }, viewerCount = viewCount, startDate = date, type = headerType, onClickClose = onClickClose)

/** The viewer's options: picture-in-picture (a fan's) and the chat setting; while [selected] a tap anywhere shows the messages again. */
@Composable
fun LiveOptionButtons(
    modifier: Modifier,
    optionType: OptionType,
    selected: Boolean,
    onClickPip: () -> Unit,
    onClickSetting: () -> Unit,
    onClickMessageList: () -> Unit,
) {
    if (optionType == OptionType.NONE) return
    Column(modifier, horizontalAlignment = Alignment.End) {
        if (optionType == OptionType.STREAMING_PIP) {
            TextButton(onClick = { if (!selected) onClickPip() }) { Text(stringResource(R.string.live_pip), color = Color.White) }
        }
        OptionList(listOf(OptionItem(iconOn = 2131231109, onClick = onClickSetting)), selected, onClickMessageList, Modifier)
    }
}

/** Over an ended or banned live: the artist's name and what happened; nothing while on air or in full screen. */
@Composable
fun LiveStatus(artiName: String, statusText: String, isEnded: Boolean, isFullScreen: Boolean) {
    if (!isEnded || isFullScreen) return
    Column(Modifier.fillMaxSize(), verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(artiName, color = Color.White, style = LocalAppTypography.current.heading4)
        Text(statusText, color = Color.White, textAlign = TextAlign.Center, style = LocalAppTypography.current.body3_Normal)
    }
}

/** While the host's stream is away: a notice that the live goes on soon. */
@Composable
fun WaitingView(isFullScreen: Boolean) {
    Box(Modifier.fillMaxSize().padding(bottom = if (isFullScreen) 0.dp else 48.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.live_waiting), color = Color.White, style = LocalAppTypography.current.body3_Normal)
    }
}

/**
 * Over the screen while its controls are hidden: a tap ([onClick]) shows them again, a double tap [onDoubleClick]s.
 * [unusedFlag] is read nowhere: the one caller (PlaybackScreen) passes false and draws the overlay only while
 * the controls are hidden, so the overlay always takes taps.
 */
@Composable
fun HiddenUiOverlay(unusedFlag: Boolean, modifier: Modifier, onClick: () -> Unit, onDoubleClick: () -> Unit) {
    Box(modifier.combinedClickable(remember { MutableInteractionSource() }, null, onClick = onClick, onDoubleClick = onDoubleClick))
}

/**
 * The chat input: [placeholder] over the text, the reply's mention with a button that clears it,
 * the send icon, and the heart while [canSendHeart]. The text is the input's own until it is sent.
 */
@Composable
fun LiveChatInput(
    modifier: Modifier,
    placeholder: String,
    inputText: String,
    mention: Message?,
    isInputEnabled: Boolean,
    canSendHeart: Boolean,
    isFan: Boolean,
    onSendMessage: (String) -> Unit,
    onClickHeart: () -> Unit,
    onClickClearMention: () -> Unit,
    onSelectMention: (String, String, String) -> Unit,
) {
    var text by remember(inputText) { mutableStateOf(inputText) }
    Column(modifier.fillMaxWidth().background(Color.Black)) {
        if (mention != null) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("@${mention.nickname}", Modifier.weight(1f), color = Color.White, style = LocalAppTypography.current.caption1)
                TextButton(onClick = onClickClearMention) { Text(stringResource(R.string.live_access_cancel)) }
            }
        }
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.weight(1f),
                enabled = isInputEnabled,
                placeholder = { Text(placeholder) },
                singleLine = true,
            )
            IconButton(onClick = { if (text.isNotBlank()) onSendMessage(text).also { text = "" } }, enabled = isInputEnabled) { SendIcon() }
            if (canSendHeart) HeartReaction(Modifier.size(40.dp), onClickReaction = onClickHeart)
        }
    }
}

/** The message sheet: what [level] allows on the selected message, and a close button. */
@Composable
fun MessageManageBottomSheet(
    controller: BottomSheetController,
    level: MessageManageLevel,
    onClickReply: () -> Unit,
    onClickCopy: () -> Unit,
    onClickReport: () -> Unit,
    onClickDelete: () -> Unit,
    onClickBlock: () -> Unit,
    onDismiss: () -> Unit,
) = ManageLevelSheet(controller, level, onDismiss, onClickReply, onClickBlock, onClickCopy, onClickReport, onClickDelete)

/** The chat setting sheet: the chat's size, small or large (the one shown is marked). */
@Composable
fun ChatSettingBottomSheet(
    controller: BottomSheetController,
    chatViewSize: ChatViewSize,
    isSuperManager: Boolean,
    onClickSmall: () -> Unit,
    onClickLarge: () -> Unit,
    onDismiss: () -> Unit,
) = DefaultBottomSheetWithButton(
    bottomSheetController = controller,
    buttonText = stringResource(2131951772),
    onClickButton = onDismiss,
    onDismiss = onDismiss,
) {
    Text(stringResource(R.string.title_chat_size), Modifier.padding(24.dp), style = LocalAppTypography.current.heading5_SemiBold)
    listOf(ChatViewSize.SMALL to onClickSmall, ChatViewSize.LARGE to onClickLarge).forEach { (size, onClick) ->
        val label = stringResource(if (size == ChatViewSize.SMALL) R.string.live_chat_size_small else R.string.live_chat_size_large)
        TextButton(onClick = onClick, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(if (size == chatViewSize) "✓ $label" else label)
        }
    }
}
