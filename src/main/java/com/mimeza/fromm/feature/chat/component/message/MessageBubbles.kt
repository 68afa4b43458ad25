package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.chat.message.EmoticonItem
import app.util.AppHelpers
import coil3.compose.AsyncImage
import util.formatDuration
import com.mimeza.fromm.R
import theme.LocalAppColors
import java.util.Date

/**
 * The artist room's message bubbles, which the first commit's row (chatui.renderChatMessage) calls
 * and no file holds: written plainly under the names and parameters the row gives. Each bubble
 * shows its sender's nickname when it has one (a tap calls onNickClick), its content and time, a
 * failed mark; a long press opens its menu items and calls onLongClick.
 */
object MessageBubbles {

    @Composable
    fun AudioBubble(
        modifier: Modifier?, createdAt: Date, duration: Long, failed: Boolean, playbackState: AudioPlaybackState?,
        menuItems: List<MessageClickHandler>, onNickClick: () -> Unit, onPlayClick: () -> Unit,
        onRetryClick: () -> Unit, onDeleteClick: () -> Unit,
    ) = Bubble(modifier, null, onNickClick, createdAt, failed, menuItems, {}, onRetryClick = onRetryClick, onDeleteClick = onDeleteClick) {
        Box(Modifier.clickable(onClick = onPlayClick)) { AudioPlaybackBubble(duration, playbackState) }
    }

    @Composable
    fun SystemTextBubble(
        modifier: Modifier?, createdAt: Date, label: String, failed: Boolean, onNickClick: () -> Unit, onLongClick: () -> Unit,
    ) = Bubble(modifier, null, onNickClick, createdAt, failed, emptyList(), onLongClick) {
        Text(label, color = LocalAppColors.current.textSecondary)
    }

    @Composable
    fun ImageBubble(
        modifier: Modifier?, imageUrl: String, createdAt: Date, failed: Boolean, menuItems: List<MessageClickHandler>,
        onNickClick: () -> Unit, onImageClick: () -> Unit,
    ) = Bubble(modifier, null, onNickClick, createdAt, failed, menuItems, {}) {
        AsyncImage(imageUrl, contentDescription = null, modifier = Modifier.size(160.dp).clickable(onClick = onImageClick))
    }

    @Composable
    fun ArtiTextBubble(
        modifier: Modifier?, text: String, createdAt: Date, failed: Boolean, emoticon: EmoticonItem?,
        menuItems: List<MessageClickHandler>, bubbleColor: Color, textColor: Color, onNickClick: () -> Unit, onLongClick: () -> Unit,
    ) = Bubble(modifier, null, onNickClick, createdAt, failed, menuItems, onLongClick, background = bubbleColor) {
        Emoticon(emoticon)
        Text(text, color = textColor.takeOrElse(LocalAppColors.current.textPrimary))
    }

    /** The artist's answer to a fan's message: the fan's message (or that it is hidden or deleted) above the answer. */
    @Composable
    fun ReplyTextBubble(
        text: String, content: String, createdAt: Date, showTranslate: Boolean, emoticon: EmoticonItem?, failed: Boolean,
        isHidden: Boolean, isDeleted: Boolean, translation: String?, metaEmoticon: EmoticonItem?,
        menuItems: List<MessageClickHandler>, onNickClick: () -> Unit, onTranslateClick: () -> Unit, onMentionClick: () -> Unit,
        onLongClick: () -> Unit,
    ) = Bubble(null, null, onNickClick, createdAt, failed, menuItems, onLongClick) {
        Column(Modifier.clickable(onClick = onMentionClick).padding(bottom = 4.dp)) {
            Emoticon(metaEmoticon)
            val mentioned = when {
                isDeleted -> stringResource(R.string.chat_message_deleted_label)
                isHidden -> stringResource(R.string.chat_message_unavailable_label)
                else -> content
            }
            Text(mentioned, color = LocalAppColors.current.textSecondary)
            if (translation != null) Text(translation, color = LocalAppColors.current.textSecondary)
            if (showTranslate) Text(stringResource(R.string.btn_translate), color = LocalAppColors.current.primary, modifier = Modifier.clickable(onClick = onTranslateClick))
        }
        Emoticon(emoticon)
        Text(text, color = LocalAppColors.current.textPrimary)
    }

    @Composable
    fun VideoBubble(
        modifier: Modifier?, videoUrl: String, duration: Long, createdAt: Date, failed: Boolean,
        menuItems: List<MessageClickHandler>, onNickClick: () -> Unit, onVideoClick: () -> Unit,
    ) = Bubble(modifier, null, onNickClick, createdAt, failed, menuItems, {}) {
        // The row hands the video's address, not a picture of it: the bubble shows its length.
        Text("\u25B6 " + formatDuration(duration), color = LocalAppColors.current.textPrimary, modifier = Modifier.clickable(onClick = onVideoClick))
    }

    /** A line across the list: a date, or where the reading stopped. */
    @Composable
    fun NoticeBubble(modifier: Modifier?, text: String) {
        Text(text, color = LocalAppColors.current.textTertiary, modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp))
    }

    /** A fan's message that shows only a label (deleted, hidden, outdated or unknown). */
    @Composable
    fun FanNoticeBubble(
        modifier: Modifier?, nickname: String, createdAt: Date, label: String, bubbleColor: Color, borderColor: Color,
        profileImageRes: Int, onLongClick: () -> Unit,
    ) = Bubble(modifier, nickname, {}, createdAt, false, emptyList(), onLongClick, profileImageRes, bubbleColor) {
        Text(label, color = LocalAppColors.current.textSecondary)
    }

    @Composable
    fun FanTextBubble(
        modifier: Modifier?, nickname: String, text: String, createdAt: Date, translatable: Boolean, profileImageRes: Int,
        emoticon: EmoticonItem?, menuItems: List<MessageClickHandler>, showTranslation: Boolean, translation: String?,
        showArtiActions: Boolean, onNickClick: () -> Unit, onLongClick: () -> Unit, onTranslateClick: () -> Unit,
    ) = Bubble(modifier, nickname, onNickClick, createdAt, false, menuItems, onLongClick, profileImageRes) {
        Emoticon(emoticon)
        Text(text, color = LocalAppColors.current.textPrimary)
        if (showTranslation && translation != null) Text(translation, color = LocalAppColors.current.textSecondary)
        if (translatable || showArtiActions) {
            Text(stringResource(R.string.btn_translate), color = LocalAppColors.current.primary, modifier = Modifier.clickable(onClick = onTranslateClick))
        }
    }

    @Composable
    private fun Emoticon(emoticon: EmoticonItem?) {
        if (emoticon != null) AsyncImage(emoticon.thumbnailOrImage, contentDescription = null, modifier = Modifier.size(80.dp))
    }

    private fun Color.takeOrElse(other: Color) = if (this == Color.Unspecified || this == Color(0)) other else this

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Bubble(
        modifier: Modifier?, nickname: String?, onNickClick: () -> Unit, createdAt: Date, failed: Boolean,
        menuItems: List<MessageClickHandler>, onLongClick: () -> Unit, profileImageRes: Int = 0,
        background: Color = LocalAppColors.current.bubbleSurface, onRetryClick: () -> Unit = {}, onDeleteClick: () -> Unit = {},
        content: @Composable () -> Unit,
    ) {
        var expanded by remember { mutableStateOf(false) }
        Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            if (profileImageRes != 0) Image(painterResource(profileImageRes), contentDescription = null, modifier = Modifier.size(32.dp))
            if (nickname != null) Text(nickname, color = LocalAppColors.current.textSecondary, modifier = Modifier.clickable(onClick = onNickClick))
            Box {
                Column(
                    Modifier.background(background.takeOrElse(LocalAppColors.current.bubbleSurface), RoundedCornerShape(12.dp))
                        .combinedClickable(onLongClick = { expanded = menuItems.isNotEmpty(); onLongClick() }) {}
                        .padding(12.dp),
                ) { content() }
                DropdownMenu(expanded, onDismissRequest = { expanded = false }) {
                    MessageMenuContent(menuItems) { expanded = false }
                }
            }
            Text(AppHelpers.formatTimeForDefaultLocale(createdAt), color = LocalAppColors.current.textTertiary)
            if (failed) {
                Text(stringResource(R.string.chat_sending_retry), color = LocalAppColors.current.error, modifier = Modifier.clickable(onClick = onRetryClick))
                Text(stringResource(R.string.deletionBtn), color = LocalAppColors.current.error, modifier = Modifier.clickable(onClick = onDeleteClick))
            }
        }
    }
}

/** A message menu's reply entry. */
data class ReplyMenuItem(override val onClick: () -> Unit) : MessageClickHandler()

/** A message menu's block entry, for a sender who is [isBlocked] or not. */
data class BlockMenuItem(override val onClick: () -> Unit, val isBlocked: Boolean) : MessageClickHandler()
