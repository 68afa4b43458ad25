package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.work.CookieImage
import app.chat.message.EmoticonItem
import app.util.AppHelpers
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.feature.chat.R
import com.mimeza.fromm.feature.chat.component.LocalChatColors
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonImage
import media.ApiServiceGeneratorImpl
import theme.LocalAppColors
import theme.LocalAppTypography
import java.util.Date
import util.formatDuration

/**
 * The message bubbles the first commit's message rows call (its fan room's TextMessageContent and
 * artist room's renderMessageItem), held nowhere in the tree (the facade is minified as
 * `feature.chat.component.message.z_2`): written plainly under the names and parameters those
 * calls give. A received message's row carries the sender's picture and name; the user's own is
 * drawn at the end of the row. A long press opens the message's menu; a press calls the row's click.
 */
object MessageBubbles {

    /** A centred line between messages (a date, or the list's read and end marks): z_2.d. */
    @Composable
    fun NoticeBubble(modifier: Modifier = Modifier, text: String) {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                text,
                modifier = Modifier.clip(RoundedCornerShape(12.dp))
                    .background(LocalChatColors.current?.dividerBackground ?: Color.Transparent)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = LocalChatColors.current?.dividerText ?: LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption1,
            )
        }
    }

    /** A received message shown by a fixed [text] (deleted, not supported here): z_2.q. */
    @Composable
    fun FanNoticeBubble(
        modifier: Modifier = Modifier,
        name: String,
        date: Date,
        text: String,
        profileUrl: String? = null,
        bubbleColor: Color = Color.Unspecified,
        borderColor: Color = Color.Unspecified,
        profileImageRes: Int? = null,
        menuItems: List<MessageClickHandler>? = null,
        onProfileClick: (() -> Unit)? = null,
        onClick: () -> Unit,
    ) {
        ReceivedRow(modifier, name, profileUrl, profileImageRes, date, onProfileClick) {
            val border = if (borderColor.isSpecified()) Modifier.border(1.dp, borderColor, RoundedCornerShape(12.dp)) else Modifier
            MenuBubble(menuItems, bubbleColor.takeOrElse { receivedColor() }, onClick, null, border) {
                Text(text, color = LocalAppColors.current.textSecondary)
            }
        }
    }

    /**
     * A received text (or emoticon) with [searchKeyword] marked, its translation under it once
     * there is one ([showTranslation]), or a mark while it is being translated: z_2.r.
     */
    @Composable
    fun FanTextBubble(
        modifier: Modifier = Modifier,
        name: String,
        text: String,
        date: Date,
        showTranslating: Boolean,
        profileUrl: String?,
        profileImageRes: Int?,
        searchKeyword: String?,
        emoticon: EmoticonItem?,
        menuItems: List<MessageClickHandler>?,
        showTranslation: Boolean,
        translatedText: String?,
        fontSize: FontSize?,
        textColor: Color,
        showActions: Boolean = false,
        onLongClick: (() -> Unit)?,
        onProfileClick: (() -> Unit)?,
        onClick: (() -> Unit)?,
        onTranslateClick: (() -> Unit)? = null,
        onSwipe: (() -> Unit)? = null,
    ) {
        ReceivedRow(modifier, name, profileUrl, profileImageRes, date, onProfileClick) {
            // A drag of the bubble to the end calls onSwipe.
            Column(if (onSwipe == null) Modifier else Modifier.pointerInput(onSwipe) {
                var dragged = 0f
                detectHorizontalDragGestures(onDragStart = { dragged = 0f }, onDragEnd = { if (dragged > 48.dp.toPx()) onSwipe() }) { _, by -> dragged += by }
            }) {
                MenuBubble(menuItems, if (text.isEmpty()) null else receivedColor(), onClick, onLongClick) {
                    BubbleText(text, searchKeyword, emoticon, fontSize, textColor)
                    if (showTranslation && !translatedText.isNullOrEmpty()) {
                        Text(translatedText, color = LocalAppColors.current.textSecondary, fontSize = LocalMessageFontSize.current)
                    } else if (showTranslating) {
                        Text("…", color = LocalAppColors.current.textSecondary)
                    }
                }
                if (showActions && onTranslateClick != null) {
                    Text("文A", modifier = Modifier.clickable(onClick = onTranslateClick).padding(4.dp), color = LocalAppColors.current.textSecondary)
                }
            }
        }
    }

    /** The user's own message shown by a fixed [text] (deleted), with its failed mark: z_2.z. */
    @Composable
    fun SystemTextBubble(
        modifier: Modifier = Modifier,
        date: Date,
        text: String,
        failed: Boolean? = null,
        onNickClick: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
    ) {
        SentRow(modifier, date, failed) {
            MenuBubble(null, sentColor(), onClick ?: onNickClick, null) {
                Text(text, color = LocalAppColors.current.textSecondary)
            }
        }
    }

    /** The user's own text (or emoticon) with [searchKeyword] marked and its failed mark: z_2.A. */
    @Composable
    fun ArtiTextBubble(
        modifier: Modifier = Modifier,
        text: String,
        date: Date,
        searchKeyword: String? = null,
        failed: Boolean? = null,
        emoticon: EmoticonItem? = null,
        menuItems: List<MessageClickHandler>? = null,
        fontSize: FontSize? = null,
        bubbleColor: Color = Color.Unspecified,
        textColor: Color = Color.Unspecified,
        onNickClick: (() -> Unit)? = null,
        onLongClick: () -> Unit,
    ) {
        SentRow(modifier, date, failed) {
            MenuBubble(menuItems, if (text.isEmpty()) null else bubbleColor.takeOrElse { sentColor() }, onNickClick, onLongClick) {
                BubbleText(text, searchKeyword, emoticon, fontSize, textColor)
            }
        }
    }

    /** A received audio message: a press plays it, pauses it while it plays, plays it again once paused: z_2.l. */
    @Composable
    fun ReceivedAudioBubble(
        date: Date,
        profileUrl: String?,
        name: String,
        playbackState: AudioPlaybackState?,
        duration: Long,
        menuItems: List<MessageClickHandler>,
        onProfileClick: () -> Unit,
        onPlayClick: () -> Unit,
        onPauseClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        ReceivedRow(Modifier, name, profileUrl, null, date, onProfileClick) {
            // The first commit's press on an audio message (MessageActionFunction kind 0); a paused clip plays again.
            MenuBubble(menuItems, null, { dispatchPlaybackAction(playbackState, onPlayClick, onPauseClick, onPlayClick) }, onLongClick) {
                AudioPlaybackBubble(duration, playbackState)
            }
        }
    }

    /** A received picture, its thumbnail [imageUrl] tagged [messageId]; a press opens it: z_2.n. */
    @Composable
    fun ReceivedImageBubble(
        profileUrl: String?,
        name: String,
        imageUrl: String,
        date: Date,
        messageId: String,
        menuItems: List<MessageClickHandler>,
        onProfileClick: () -> Unit,
        onClick: () -> Unit,
    ) {
        ReceivedRow(Modifier, name, profileUrl, null, date, onProfileClick) {
            MenuBubble(menuItems, null, onClick, null) {
                CookieImage(imageUrl, Modifier.size(180.dp).testTag(messageId), 2131231200, 2131231200, null, cookie = ApiServiceGeneratorImpl.COOKIE)
            }
        }
    }

    /** A received video: its thumbnail tagged [messageId] with a play mark and its length; a press plays it: z_2.s. */
    @Composable
    fun ReceivedVideoBubble(
        thumbnailUrl: String,
        runningTime: Long,
        profileUrl: String?,
        name: String,
        date: Date,
        messageId: String,
        menuItems: List<MessageClickHandler>,
        onProfileClick: () -> Unit,
        onClick: () -> Unit,
    ) {
        ReceivedRow(Modifier, name, profileUrl, null, date, onProfileClick) {
            MenuBubble(menuItems, null, onClick, null) {
                Box(contentAlignment = Alignment.Center) {
                    CookieImage(thumbnailUrl, Modifier.size(180.dp).testTag(messageId), 2131231200, 2131231200, null, cookie = ApiServiceGeneratorImpl.COOKIE)
                    Text("▶ ${runningTime / 60}:${"%02d".format(runningTime % 60)}", color = LocalAppColors.current.onMedia)
                }
            }
        }
    }

    /**
     * A received reply that mentions an earlier message: the mentioned text ([mentionedTranslatedText]
     * once translated) above the reply, marked when it is the user's own ([isMine]); a press on the
     * mention ([onMentionClick]) opens it: z_2.o; a press elsewhere on the bubble is [onClick].
     */
    @Composable
    fun ReceivedMentionBubble(
        name: String,
        text: String,
        mentionedText: String,
        date: Date,
        showTranslating: Boolean,
        emoticon: EmoticonItem?,
        isMine: Boolean,
        profileUrl: String?,
        searchKeyword: String?,
        messageId: String,
        mentionedEmoticon: EmoticonItem?,
        menuItems: List<MessageClickHandler>,
        showTranslation: Boolean,
        translatedText: String?,
        mentionedTranslatedText: String?,
        fontSize: FontSize,
        onLongClick: () -> Unit,
        onProfileClick: () -> Unit,
        onMentionClick: () -> Unit,
        onClick: () -> Unit,
    ) {
        ReceivedRow(Modifier, name, profileUrl, null, date, onProfileClick) {
            MenuBubble(menuItems, LocalChatColors.current?.artiMentionMessageBackground ?: receivedColor(), onClick, onLongClick) {
                Column(modifier = Modifier.clickable(onClick = onMentionClick)) {
                    val chatColors = LocalChatColors.current
                    if (isMine) {
                        Text(stringResource(R.string.chat_mention_label),
                            color = chatColors?.artiMentionMessageToMeTitle ?: LocalAppColors.current.primary, style = LocalAppTypography.current.caption1)
                    }
                    Text(mentionedTranslatedText ?: mentionedText, maxLines = 2,
                        color = chatColors?.artiMentionMessageMoreText ?: LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1)
                    if (mentionedEmoticon != null) EmoticonImage(mentionedEmoticon.thumbnailOrImage, null, Modifier.size(48.dp))
                }
                BubbleText(text, searchKeyword, emoticon, fontSize, chatColors()?.artiMentionMessageText ?: Color.Unspecified)
                if (showTranslation && !translatedText.isNullOrEmpty()) {
                    Text(translatedText, color = LocalAppColors.current.textSecondary, fontSize = LocalMessageFontSize.current)
                } else if (showTranslating) {
                    Text("…", color = LocalAppColors.current.textSecondary)
                }
            }
        }
    }

    /**
     * The artist room's own audio message (renderMessageItem): a press plays it, pauses it while it
     * plays, plays it on once paused; the reply beside it opens its replies.
     */
    @Composable
    fun AudioBubble(
        modifier: Modifier = Modifier,
        date: Date,
        duration: Long,
        failed: Boolean,
        playbackState: AudioPlaybackState?,
        menuItems: List<MessageClickHandler>,
        onReplyClick: () -> Unit,
        onPlayClick: () -> Unit,
        onPauseClick: () -> Unit,
        onResumeClick: () -> Unit,
    ) {
        SentRow(modifier, date, failed, onReplyClick) {
            MenuBubble(menuItems, null, { dispatchPlaybackAction(playbackState, onPlayClick, onPauseClick, onResumeClick) }, null) {
                AudioPlaybackBubble(duration, playbackState)
            }
        }
    }

    /**
     * The user's own picture: the artist room's (renderMessageItem; a press opens it, the reply beside
     * it opens its replies) and the fan's in the fan room (no reply).
     */
    @Composable
    fun ImageBubble(
        modifier: Modifier = Modifier,
        imageUrl: String,
        date: Date,
        failed: Boolean,
        menuItems: List<MessageClickHandler>,
        onImageClick: () -> Unit,
        onReplyClick: (() -> Unit)? = null,
    ) {
        SentRow(modifier, date, failed, onReplyClick) {
            MenuBubble(menuItems, null, onImageClick, null) {
                CookieImage(imageUrl, Modifier.size(180.dp), 2131231200, 2131231200, null, cookie = ApiServiceGeneratorImpl.COOKIE)
            }
        }
    }

    /**
     * The user's own video, given by its address and length: the artist room's (renderMessageItem; a
     * press plays it, the reply beside it opens its replies) and the fan's.
     */
    @Composable
    fun VideoBubble(
        modifier: Modifier = Modifier,
        videoUrl: String,
        duration: Long,
        date: Date,
        failed: Boolean,
        menuItems: List<MessageClickHandler>,
        onVideoClick: () -> Unit,
        onReplyClick: (() -> Unit)? = null,
    ) {
        SentRow(modifier, date, failed, onReplyClick) {
            MenuBubble(menuItems, sentColor(), onVideoClick, null) {
                Text("\u25B6 " + formatDuration(duration), color = LocalAppColors.current.textPrimary)
            }
        }
    }

    /**
     * The artist's answer to a fan's message (renderMessageItem's mention): the fan's message (or
     * that it is deleted or no longer shown), its translation or the translate action, then the answer;
     * a press on the answer opens its replies.
     */
    @Composable
    fun ReplyTextBubble(
        text: String,
        mentionedText: String,
        date: Date,
        showTranslate: Boolean,
        emoticon: EmoticonItem?,
        failed: Boolean,
        isHidden: Boolean,
        isDeleted: Boolean,
        translation: String?,
        mentionedEmoticon: EmoticonItem?,
        menuItems: List<MessageClickHandler>,
        onTranslateClick: () -> Unit,
        onMentionClick: () -> Unit,
        onReplyClick: () -> Unit,
    ) {
        SentRow(Modifier, date, failed) {
            MenuBubble(menuItems, sentColor(), onReplyClick, null) {
                Column(modifier = Modifier.clickable(onClick = onMentionClick)) {
                    val mentioned = when {
                        isDeleted -> stringResource(com.mimeza.fromm.R.string.chat_message_deleted_label)
                        isHidden -> stringResource(com.mimeza.fromm.R.string.chat_message_unavailable_label)
                        else -> translation ?: mentionedText
                    }
                    Text(mentioned, maxLines = 2, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1)
                    if (mentionedEmoticon != null) EmoticonImage(mentionedEmoticon.thumbnailOrImage, null, Modifier.size(48.dp))
                    if (showTranslate) {
                        Text("文A", modifier = Modifier.clickable(onClick = onTranslateClick).padding(4.dp), color = LocalAppColors.current.textSecondary)
                    }
                }
                BubbleText(text, null, emoticon, null, Color.Unspecified)
            }
        }
    }

    @Composable
    private fun chatColors() = LocalChatColors.current

    @Composable
    private fun receivedColor() = LocalChatColors.current?.receivedMessageBackground ?: LocalAppColors.current.surfaceVariant

    @Composable
    private fun sentColor() = LocalChatColors.current?.sendMessageBackground ?: LocalAppColors.current.surfaceVariant

    private fun Color.isSpecified() = this != Color.Unspecified

    /** The sender's picture (a drawable when [profileImageRes] is given), then their name over the bubble and its time. */
    @Composable
    private fun ReceivedRow(
        modifier: Modifier,
        name: String,
        profileUrl: String?,
        profileImageRes: Int?,
        date: Date,
        onProfileClick: (() -> Unit)?,
        bubble: @Composable () -> Unit,
    ) {
        Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val avatar = Modifier.size(36.dp).clip(CircleShape).clickable(enabled = onProfileClick != null) { onProfileClick?.invoke() }
            if (profileImageRes != null) {
                Image(painterResource(profileImageRes), null, avatar)
            } else {
                CookieImage(profileUrl.orEmpty(), avatar, 2131231200, 2131231200, null, cookie = ApiServiceGeneratorImpl.COOKIE)
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(name, color = LocalChatColors.current?.starNickText ?: LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1)
                Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Box(modifier = Modifier.weight(1f, fill = false)) { bubble() }
                    TimeText(date)
                }
            }
        }
    }

    /** The user's own message at the end of the row, its time (or failed mark) before it, and its reply when it has one. */
    @Composable
    private fun SentRow(modifier: Modifier, date: Date, failed: Boolean?, onReplyClick: (() -> Unit)? = null, bubble: @Composable () -> Unit) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
            verticalAlignment = Alignment.Bottom,
        ) {
            if (onReplyClick != null) {
                Text(stringResource(com.mimeza.fromm.R.string.reply_popup_label_reply), Modifier.clickable(onClick = onReplyClick),
                    color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption2)
            }
            if (failed == true) Text("!", color = LocalAppColors.current.error) else TimeText(date)
            Box(modifier = Modifier.weight(1f, fill = false)) { bubble() }
        }
    }

    @Composable
    private fun TimeText(date: Date) {
        Text(
            AppHelpers.formatTimeForDefaultLocale(date),
            color = LocalChatColors.current?.timeText ?: LocalAppColors.current.textTertiary,
            style = LocalAppTypography.current.caption2,
        )
    }

    /**
     * A bubble on [color] (none: the content alone, as a picture or an emoticon); a press calls
     * [onClick], a long press opens [menuItems] (when there are any) and calls [onLongClick].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun MenuBubble(
        menuItems: List<MessageClickHandler>?,
        color: Color?,
        onClick: (() -> Unit)?,
        onLongClick: (() -> Unit)?,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        var menuOpen by remember { mutableStateOf(false) }
        Box {
            val shaped = modifier.widthIn(max = 260.dp).clip(RoundedCornerShape(12.dp)).combinedClickable(
                onClick = { onClick?.invoke() },
                onLongClick = {
                    if (!menuItems.isNullOrEmpty()) menuOpen = true
                    onLongClick?.invoke()
                },
            )
            Column(modifier = if (color == null) shaped else shaped.background(color).padding(horizontal = 12.dp, vertical = 8.dp)) {
                content()
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                MessageMenuContent(menuItems.orEmpty()) { menuOpen = false }
            }
        }
    }

    /** A message's text in its font size and colour with [searchKeyword] marked, then its emoticon. */
    @Composable
    private fun BubbleText(text: String, searchKeyword: String?, emoticon: EmoticonItem?, fontSize: FontSize?, textColor: Color) {
        val size = if (fontSize != null) rememberMessageFontSize(fontSize) else LocalMessageFontSize.current
        CompositionLocalProvider(LocalMessageFontSize provides size) {
            if (text.isNotEmpty()) {
                Text(highlighted(text, searchKeyword), color = textColor.takeOrElse { LocalContentColor.current }, fontSize = size)
            }
            if (emoticon != null) EmoticonImage(emoticon.thumbnailOrImage, null, Modifier.size(140.dp))
        }
    }

    @Composable
    private fun highlighted(text: String, keyword: String?): AnnotatedString {
        if (keyword.isNullOrEmpty()) return AnnotatedString(text)
        val mark = SpanStyle(background = LocalAppColors.current.highlightText)
        return buildAnnotatedString {
            append(text)
            var at = text.indexOf(keyword, ignoreCase = true)
            while (at >= 0) {
                addStyle(mark, at, at + keyword.length)
                at = text.indexOf(keyword, at + keyword.length, ignoreCase = true)
            }
        }
    }
}
