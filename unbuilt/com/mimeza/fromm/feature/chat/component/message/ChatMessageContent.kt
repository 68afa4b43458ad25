/*
 * Lays out a chat message body as a column. The main text goes to h with the keyword, the message
 * style and a text and link colour. When enabled, a secondary text follows inside a
 * ChatMessageSection with a 4 dp gap above and a 1 dp divider below. Both h calls share
 * onLongClick and set stateHolder to true on a link long-press, so whoever reads stateHolder sees
 * either one.
 */
package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.network.h
import com.mimeza.fromm.feature.chat.component.ChatMessageSection
import com.mimeza.fromm.feature.chat.component.LocalChatTheme
import theme.LocalAppColors

@Composable
@Suppress("UnusedParameter")
fun ChatTextContent(
    text: String,
    keyword: String,
    style: MessageStyle,
    messageColor: Color,
    onLongClick: () -> Unit,
    showSecondaryText: Boolean,
    secondaryText: String?,
    stateHolder: MutableState<Boolean>,
    kind: Int,
) {
    Column {
        val chatColors = LocalChatTheme.current
        // The chat theme colour wins over the colour passed in
        val textColor = chatColors?.receivedMessageText ?: messageColor
        // The link colour always comes from the app colours, even when the chat theme overrides
        // the text colour.
        val linkColor = LocalAppColors.current.receivedMessageLink

        // remember keeps one link long-press lambda across recompositions; it only ever writes
        // true, and nothing here resets it.
        h(
            text,
            keyword,
            style.message,
            textColor,
            style.message,
            linkColor,
            onLongClick = onLongClick,
            onLinkLongClick = remember { { stateHolder.value = true } },
        )

        // A non-null secondary text is still hidden when showSecondaryText is false, while an
        // empty string passes this check.
        if (showSecondaryText && secondaryText != null) {
            // The secondary h call takes messageColor directly, so the chat theme override skips
            // it; the divider uses style.message.color.
            ChatMessageSection(
                header = {
                    Spacer(modifier = Modifier.height(4.dp))
                },
                content = {
                    h(
                        secondaryText,
                        keyword,
                        style.message,
                        messageColor,
                        style.message,
                        LocalAppColors.current.receivedMessageLink,
                        onLongClick = onLongClick,
                        onLinkLongClick = { stateHolder.value = true },
                    )
                },
                footer = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(style.message.color),
                    )
                },
            )
        }
    }
}
