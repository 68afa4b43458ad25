/*
 * Draws the live-room chat overlay. ChatView stacks an optional banner, a dark bottom backdrop, a
 * LazyColumn of MessageRow items and a jump-to-end button in one Box, all sized from
 * chatViewSize.rawValue. ChatView shares the LazyListState with its caller: it reads the scroll
 * flags to decide whether to follow new messages, and it reports them through onScrollChanged. The
 * top-level brushes and textShadow are shared by these composables. HintBanner and noticeText are
 * standalone text rows.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import kotlinx.coroutines.launch
import live.room.model.Message as ChatMessage
import theme.LocalAppTypography

@Composable
fun ChatView(
    modifier: Modifier,
    lazyListState: LazyListState,
    hostId: String,
    showTyping: Boolean,
    showHeader: Boolean,
    showAvatar: Boolean,
    enabled: Boolean = false,
    isLive: Boolean,
    chatViewSize: ChatViewSize,
    messages: List<ChatMessage>,
    onLongClickMessage: (ChatMessage) -> Unit,
    onScrollChanged: (Boolean) -> Unit,
) {
    // When showHeader is false nothing is composed, including the effects, so onScrollChanged is
    // not called in that state.
    if (!showHeader) return

    val coroutineScope = rememberCoroutineScope()
    // Holds the id of the last message already handled. It is remembered once, so it starts at the
    // id present on first composition, or 0 when the list is empty, and the first run of the
    // effect below returns without scrolling.
    val lastMessageIdState = remember { mutableLongStateOf(messages.lastOrNull()?.messageId ?: 0L) }
    val messageHeight = messages.lastOrNull()?.messageId ?: 0L

    // True only while the list is short of its end and no scroll gesture or animation is running,
    // so it reads false during any scroll.
    val hasBottom = lazyListState.canScrollForward && !lazyListState.isScrollInProgress

    LaunchedEffect(hasBottom) {
        onScrollChanged(hasBottom)
    }

    // Keyed on the newest message id, so it reruns whenever the last message changes. Example:
    // stored id 41, new last id 42; the stored id becomes 42, and if the list was at its end
    // (hasBottom false) it jumps to the new last item, otherwise the reader's position is kept.
    LaunchedEffect(messageHeight) {
        if (messageHeight == lastMessageIdState.longValue) return@LaunchedEffect
        lastMessageIdState.longValue = messageHeight
        if (hasBottom) return@LaunchedEffect
        // lastIndex is -1 for an empty list, so it is clamped to 0.
        lazyListState.scrollToItem(messages.lastIndex.coerceAtLeast(0))
    }

    Box(modifier.fillMaxWidth()) {
        // When both flags are set, showAvatar decides the text. A bottom padding of rawValue dp
        // plus 12 dp places the pill just above the chat area.
        if (showAvatar || enabled) {
            Text(
                text = if (showAvatar) {
                    stringResource(R.string.chat_banner_primary)
                } else {
                    stringResource(R.string.chat_banner_secondary)
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = chatViewSize.rawValue.dp)
                    .padding(bottom = 12.dp)
                    .height(32.dp)
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(100.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(0xFF7C7E88),
                style = LocalAppTypography.current.body3_Normal,
            )
        }
        // A backdrop the height of the chat area. It sits under the list because it comes earlier
        // in the Box.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomEnd)
                .height(chatViewSize.rawValue.dp)
                .drawWithContent { drawRect(gradientBrush) }
        )
        // The list grows with its content up to rawValue dp and is pinned to the bottom, so a few
        // messages sit low and more make it scroll.
        LazyColumn(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 32.dp, bottom = 12.dp)
                .heightIn(max = chatViewSize.rawValue.dp)
                .then(
                    // 可往上捲動時，讓列表上緣淡出
                    if (lazyListState.canScrollBackward) {
                        // Offscreen compositing makes the DstIn mask act only on the list's own
                        // pixels. Without it, the mask would also cut into the backdrop drawn
                        // beneath.
                        Modifier
                            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                            .drawWithContent {
                                drawContent()
                                // DstIn keeps content only where the brush is opaque, so the
                                // transparent top stop erases the list's upper edge.
                                drawRect(
                                    brush = toGradientColors(chatViewSize),
                                    blendMode = BlendMode.DstIn
                                )
                            }
                    } else {
                        Modifier
                    }
                ),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // messageId is the item key, so ids must be unique within the list; the keys also keep
            // the scroll position stable across updates. Each row colours the nickname only when
            // showTyping is on and the sender's userId equals hostId.
            items(messages, key = { it.messageId }) { message ->
                MessageRow(
                    modifier = Modifier.pointerInput(message, isLive) {
                        detectTapGestures(
                            onLongPress = {
                                if (isLive) {
                                    onLongClickMessage(message)
                                }
                            }
                        )
                    },
                    nickname = message.nickname,
                    content = message.content,
                    enabled = showTyping && message.userId == hostId,
                )
            }
        }
        // Shown only while the list is away from its end and at rest, so it disappears during any
        // scroll.
        if (hasBottom) {
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clickable {
                        // animateScrollToItem suspends, so it runs in the scope remembered by
                        // ChatView, which is tied to its composition.
                        coroutineScope.launch {
                            lazyListState.animateScrollToItem(messages.lastIndex.coerceAtLeast(0))
                        }
                    }
                    .padding(end = 16.dp, bottom = 12.dp)
            )
        }
    }
}

/**
 * This overload takes only a modifier, and its inner call with a painter resolves to the material3
 * Icon. The caller's modifier is applied before size and clip, so the clickable padding added in
 * ChatView widens the touch area beyond the 40 dp circle.
 */
@Composable
fun Icon(
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(Color(0xFFD5D6DA)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(0xFF26282E)
        )
    }
}

/**
 * The nickname column is fixed at 84 dp and cut to one line with an ellipsis, so message text
 * starts at the same x on every row; the content wraps in the remaining width. enabled switches
 * the nickname to the green tint.
 */
@Composable
fun MessageRow(
    modifier: Modifier,
    nickname: String,
    content: String,
    enabled: Boolean,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = nickname,
            modifier = Modifier.width(84.dp),
            color = if (enabled) Color(0xFF2DFF9A) else Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.subtitle.copy(shadow = textShadow)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = content,
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = LocalAppTypography.current.body3_Normal.copy(shadow = textShadow)
        )
    }
}

/**
 * The padding before background leaves a 16 dp side margin outside the rounded box, and the second
 * padding insets the icon and text within it.
 */
@Composable
fun HintBanner(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_hint),
            contentDescription = null,
            tint = Color.White
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.caption1,
            color = Color.White
        )
    }
}

// 依聊天區高度生成上緣淡出用的漸層
fun toGradientColors(chatViewSize: ChatViewSize): Brush {
    // Gives the opaque stop as a fraction of the brush height. For example, rawValue 240 gives
    // 0.15, so the fade covers the top 15% and everything below it stays fully visible.
    val transparentStart = 36f / chatViewSize.rawValue
    return Brush.verticalGradient(
        0f to Color.Transparent,
        transparentStart to Color.Black,
    )
}

/**
 * Runs from transparent at the top to near-black at the bottom, spanning the full height of
 * whatever it is drawn in; here that is the backdrop, rawValue dp tall.
 */
val gradientBrush = Brush.verticalGradient(
    0f to Color.Transparent,
    1f to Color(0xFF17181B),
)

/**
 * Shared by both texts in MessageRow to set them off from whatever lies behind.
 */
val textShadow = Shadow(
    color = Color.Black.copy(alpha = 0.3f),
    offset = Offset(1f, 1f),
    blurRadius = 4f,
)

/** A notice line in a list (the reply thread's ReplyContentLambda), centred. */
@Composable
fun noticeText(text: String) {
    // Full width lets TextAlign.Center centre the text across the row rather than within the
    // text's own width.
    Text(text, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = LocalAppTypography.current.caption1)
}
