package com.mimeza.fromm.feature.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import app.chat.message.ChatRoomDetail
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomIntent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.NoticeConfirm
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.NoticeDismissed
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.NoticeExpiryIn24Hours
import theme.LocalAppColors

/** The room's theme colours; null while the room has no theme, so readers fall back to the app's. */
val LocalChatColors = staticCompositionLocalOf<ChatThemeColors?> { null }

/**
 * One theme colour, light first and dark second, as "#RRGGBB" or "#AARRGGBB"; null when the mode's
 * value is missing or no colour.
 */
fun parseChatColor(colors: Pair<String?, String?>, isDarkTheme: Boolean): Color? =
    (if (isDarkTheme) colors.second else colors.first)
        ?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }

/** The room's background picture, cropped to fill [modifier]. */
@Composable
fun ChatBackgroundImage(imageUrl: String, modifier: Modifier) {
    AsyncImage(model = imageUrl, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}

/**
 * The fan's message bar: the jump to the messages that came in while the list was scrolled up
 * ([unreadMessageCount]: first unread id, its text, their count), the album button and the input
 * ([ChatInputField]) showing [addUnreadMessageUuid], the text being written, with its emoticon and
 * send buttons as [messageButtonState] allows. An outside change of the text (a send clears it)
 * puts the cursor at its end.
 */
@Composable
fun ChatMessageInputBar(
    unreadMessageCount: Triple<String?, String?, Int>,
    placeholder: String,
    messageButtonState: MessageButtonState,
    addUnreadMessageUuid: String?,
    onEmoticonClick: () -> Unit,
    onAlbumClick: () -> Unit,
    onUnreadClick: () -> Unit,
    onSendClick: () -> Unit,
    onTextChange: (String, TextRange) -> Unit,
) {
    val text = addUnreadMessageUuid.orEmpty()
    var selection by remember { mutableStateOf(TextRange(text.length)) }
    var lastText by remember { mutableStateOf(text) }
    if (text != lastText) {
        lastText = text
        selection = TextRange(text.length)
    }
    if (selection.end > text.length) selection = TextRange(text.length)
    Column(Modifier.fillMaxWidth()) {
        if (unreadMessageCount.third > 0) {
            TextButton(onClick = onUnreadClick, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(
                    stringResource(R.string.chat_banner_primary) + " " + unreadMessageCount.third +
                        (unreadMessageCount.second?.let { ": $it" } ?: ""),
                    color = LocalAppColors.current.accent,
                    maxLines = 1,
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onAlbumClick) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.chat_album_button))
            }
            ChatInputField(
                modifier = Modifier.weight(1f),
                value = Triple(text, selection.start, selection.end),
                hint = placeholder,
                inputType = messageButtonState,
                onClickSend = onSendClick,
                onClickLeadingIcon = onEmoticonClick,
                onFocus = {},
                onValueChange = { newText, start, end ->
                    lastText = newText
                    selection = TextRange(start, end)
                    onTextChange(newText, selection)
                },
            )
        }
    }
}

/**
 * The room's notice under the top bar: the subscription or promotion notice, with its action
 * ([NoticeConfirm]), a "not today" that hides it for a day and a close that keeps nothing.
 */
@Composable
fun ChatRoomNoticeBanner(chatRoomDetail: ChatRoomDetail, onAction: (ChatRoomIntent) -> Unit) {
    val text = when (chatRoomDetail.notice) {
        ChatRoomDetail.Notice.SUBSCRIPTION -> R.string.chat_room_notice_subscription
        else -> R.string.chat_room_notice_promotion
    }
    Column(
        Modifier.padding(top = 56.dp).padding(horizontal = 16.dp).fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(12.dp)).padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(text), Modifier.weight(1f), color = LocalAppColors.current.textPrimary)
            IconButton(onClick = { onAction(NoticeDismissed) }, modifier = Modifier.size(32.dp)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.chat_notice_first_cancel))
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { onAction(NoticeExpiryIn24Hours) }) { Text(stringResource(R.string.chat_room_notice_hide_day)) }
            TextButton(onClick = { onAction(NoticeConfirm) }) { Text(stringResource(R.string.chat_notice_first_confirm)) }
        }
    }
}

/**
 * The room's top bar: back, the room's title, search and the gear of the room's settings; while
 * [isSearching], the search field ([SearchTextField]) in its place, whose keyboard search looks for
 * the query from the newest message and whose close ends the search. The room has no drawer or
 * notice page to open.
 */
@Composable
fun ChatRoomTopBar(
    modifier: Modifier?,
    title: String,
    isSearching: Boolean,
    searchQuery: Triple<String, Int, Int>,
    focusRequester: FocusRequester,
    onBack: () -> Unit,
    onOpenSearch: () -> Unit,
    onCloseSearch: () -> Unit,
    onOpenDrawer: () -> Unit,
    onOpenNotice: () -> Unit,
    onOpenSetting: () -> Unit,
    onSearch: (Boolean, Boolean) -> Unit,
    onQueryChange: (String, Int, Int) -> Unit,
) {
    if (isSearching) {
        Row(
            (modifier ?: Modifier).fillMaxWidth().wrapContentHeight().background(LocalAppColors.current.background)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SearchTextField(
                Modifier.weight(1f), searchQuery, focusRequester, stringResource(R.string.chat_search_placeholder),
                onQueryChange, { onQueryChange("", 0, 0) }, { onSearch(false, true) },
            )
            IconButton(onClick = onCloseSearch) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.chat_notice_first_cancel)) }
        }
        return
    }
    Box((modifier ?: Modifier).fillMaxWidth()) {
        AppTopBar(
            title = title,
            navigationButton = TopBarButton(onClick = onBack, icon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }),
            actionButton = TopBarButton(onClick = onOpenSetting, icon = {
                Icon(painterResource(R.drawable.ic_setting), contentDescription = stringResource(R.string.camera_permission_settings))
            }),
        )
        IconButton(onClick = onOpenSearch, modifier = Modifier.align(Alignment.CenterEnd).padding(end = 48.dp)) {
            Icon(painterResource(R.drawable.ic_chat_search), contentDescription = stringResource(R.string.chat_search_placeholder))
        }
    }
}
