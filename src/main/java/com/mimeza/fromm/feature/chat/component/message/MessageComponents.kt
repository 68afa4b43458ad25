package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.message.EmoticonItem
import com.mimeza.fromm.feature.chat.R
import com.mimeza.fromm.feature.chat.component.LocalChatColors
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonImage
import theme.LocalAppColors

// The message composables the first commit's message bodies (MessageBubbleContent,
// MessageActionContent, MessageStatusContent, MessageTextContent, the audio bodies of
// AudioPlaybackContent2 and the click of MessageActionFunction) call, held nowhere in the tree:
// written plainly under the names and parameters those bodies give.

/**
 * One message's row: its bubble placed by [horizontalArrangement] (the artist's at the start, the
 * user's own at the end), in the room's colours for a received ([isReceived]) or a sent message;
 * a message with no text ([hasText] false, an emoticon alone) has no bubble behind it. A press on
 * the bubble, short or long, calls [onClick] (the rooms hand it the message's menu).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageContainer(
    isReceived: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    hasText: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val chatColors = LocalChatColors.current
    val appColors = LocalAppColors.current
    val textColor = (if (isReceived) chatColors?.receivedMessageText else chatColors?.sendMessageText) ?: appColors.onBackground
    val background = (if (isReceived) chatColors?.receivedMessageBackground else chatColors?.sendMessageBackground)
        ?: appColors.surfaceVariant
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = horizontalArrangement) {
        val bubble = Modifier.widthIn(max = 280.dp).clip(RoundedCornerShape(12.dp))
            .combinedClickable(onClick = onClick, onLongClick = onClick)
        Box(modifier = if (hasText) bubble.background(background).padding(horizontal = 12.dp, vertical = 8.dp) else bubble) {
            CompositionLocalProvider(LocalContentColor provides textColor) { content() }
        }
    }
}

/**
 * A message's [text] in the room's font size and the bubble's colour, the [emoticon] sent with it
 * below, and [label] (the text in the room's translation language) under both. Unless [expanded],
 * a long text shows its first lines.
 */
@Composable
fun MessageText(
    text: String,
    modifier: Modifier = Modifier,
    emoticon: EmoticonItem?,
    expanded: Boolean = false,
    label: String?,
) {
    Column(modifier = modifier) {
        if (text.isNotEmpty()) {
            Text(
                text = text,
                color = LocalContentColor.current,
                fontSize = LocalMessageFontSize.current,
                maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (emoticon != null) {
            EmoticonImage(emoticon.thumbnailOrImage, null, Modifier.size(140.dp))
        }
        if (!label.isNullOrEmpty()) {
            Text(text = label, color = LocalAppColors.current.textSecondary, fontSize = LocalMessageFontSize.current)
        }
    }
}

/** The lines a message's text shows until it is expanded. */
private const val COLLAPSED_LINES = 20

/** The status of one of the user's messages in place of its text: being sent, or not sent. */
@Composable
fun StatusText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = LocalAppColors.current.statusText, fontSize = LocalMessageFontSize.current)
}

/** The bubble of a message drawn without text (an audio message): [content] on [color]. */
@Composable
fun messageContainer(modifier: Modifier = Modifier, padding: Dp = 12.dp, color: Color, content: @Composable () -> Unit) {
    Box(modifier = modifier.clip(RoundedCornerShape(12.dp)).background(color).padding(padding)) { content() }
}

/**
 * An audio message's play or pause mark in [iconColor] and, in [neutralColor], its length
 * ([duration] seconds) or, while it plays or is paused, the time left ([playTimeLeft] milliseconds).
 */
@Composable
fun PlaybackRow(duration: Long, playTimeLeft: Long, mode: AudioPlaybackState.Mode, iconColor: Color, neutralColor: Color) {
    val playing = mode == AudioPlaybackState.Mode.PLAYING
    val description = stringResource(if (playing) R.string.chat_audio_pause else R.string.chat_audio_play)
    val started = (playing || mode == AudioPlaybackState.Mode.PAUSE) && playTimeLeft > 0
    val seconds = if (started) playTimeLeft / 1000 else duration
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = when (mode) {
                AudioPlaybackState.Mode.PLAYING -> "❚❚"
                AudioPlaybackState.Mode.LOADING -> "…"
                else -> "▶"
            },
            color = iconColor,
            modifier = Modifier.semantics { contentDescription = description },
        )
        Text(text = "${seconds / 60}:${"%02d".format(seconds % 60)}", color = neutralColor)
    }
}

/** A press on an audio message by its [state]: a playing one pauses, a paused one resumes, one loading waits, else it plays. */
fun dispatchPlaybackAction(state: AudioPlaybackState?, onPlay: () -> Unit, onPause: () -> Unit, onResume: () -> Unit) {
    when (state?.mode) {
        AudioPlaybackState.Mode.PLAYING -> onPause()
        AudioPlaybackState.Mode.PAUSE -> onResume()
        AudioPlaybackState.Mode.LOADING -> Unit
        else -> onPlay()
    }
}
