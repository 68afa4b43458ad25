/*
 * Builds a reply screen and a reply input area for chat in Compose. MentionMessageText is a
 * full-screen view: MentionTopBar sits over scrollable text and an optional name row with a send
 * button. MentionMessageSendView is the input area: a shadowed divider, a MentionedMessageBar when
 * a message is being replied to, and a ChatInputField. No state is kept here: text, button state,
 * focus and the quoted message all come from the caller, and every click or text change goes back
 * out through the callback parameters.
 */
package com.mimeza.fromm.feature.chat.component.mention

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.chat.component.OptionRow
import com.mimeza.fromm.feature.chat.component.ChatInputField
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImage
import preview.setPreviewBackground
import ui.noRippleClickable
import app.chat.message.TextMessage3 as TextMessage
import theme.LocalAppColors
import theme.LocalAppTypography

private suspend fun mentionMessageSendFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}

@Composable
fun MentionMessageText(
    text: String,
    showContentCloseButton: Boolean,
    name: String?,
    onSendMessage: () -> Unit = {},
    onCancelMention: () -> Unit = {},
) {
    // The Box fills the screen with the app background, and its children are stacked on top of
    // each other, so the top bar and the column overlap unless the column is offset.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background),
    ) {
        // Back navigation here cancels the mention, because the bar's back button is wired to
        // onCancelMention.
        MentionTopBar(onClickBack = onCancelMention)
        // The first 56dp padding pushes the column below the top bar drawn in the same Box and
        // sits outside the scroll, so it stays fixed. The second padding sits inside the scroll
        // region, so it scrolls with the text.
        Column(
            modifier =
                Modifier
                    .padding(top = 56.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 40.dp),
        ) {
            Text(
                text = text,
                style = LocalAppTypography.current.body1_Normal,
                color = LocalAppColors.current.textPrimary,
            )

            // The name row and send button appear only when the caller asks for them; otherwise
            // only the text is shown.
            if (showContentCloseButton) {
                // Send is enabled only for a name with visible characters. A null name shows an
                // empty label with send disabled; a name of "  " shows the blank text, also with
                // send disabled.
                val hasName = !name.isNullOrBlank()
                OptionRow(
                    modifier = Modifier.fillMaxSize(),
                    icon = {},
                    content = { Text(text = name.orEmpty()) },
                    action = {
                        IconButton(
                            onClick = onSendMessage,
                            enabled = hasName,
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.Send,
                                contentDescription = null,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Shared top bar: the title comes from a string resource and the back arrow calls onClickBack; the
 * caller's modifier goes straight to AppTopBar.
 */
@Composable
fun MentionTopBar(
    modifier: Modifier = Modifier,
    onClickBack: () -> Unit,
) {
    AppTopBar(
        modifier = modifier,
        title = stringResource(id = R.string.reply_popup_header),
        navigationButton = TopBarButton(onClick = onClickBack, icon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
        }),
    )
}

@Composable
fun MentionMessageSendView(
    inputText: Triple<String, Int, Int>?,
    buttonState: MessageButtonState?,
    onClickSend: () -> Unit,
    onLongClickSend: () -> Unit,
    onClickMentionClose: () -> Unit,
    onTextChanged: (String, Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester?,
    mentionedMessage: TextMessage?,
    onClickEmoticon: (() -> Unit)?,
    onClickAttach: (() -> Unit)?,
) {
    // Move focus to the input field once the view is shown
    LaunchedEffect(Unit) {
        // With a null requester nothing is focused. The effect is keyed on Unit, so it runs once
        // when the view enters composition, not on each recomposition.
        focusRequester?.requestFocus()
    }

    Column(modifier = modifier) {
        // A 1dp full-width spacer with a 12dp black shadow works as a divider line that casts a
        // shadow above the input area.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .shadow(
                        elevation = 12.dp,
                        ambientColor = Color.Black,
                        spotColor = Color.Black,
                    ),
        )

        // The quoted-message bar is shown only while a message is being replied to; its close icon
        // reports through onClickMentionClose.
        if (mentionedMessage != null) {
            MentionedMessageBar(
                mentionedMessage = mentionedMessage,
                onClickClose = onClickMentionClose,
            )
        }

        Box(
            modifier =
                Modifier
                    .background(LocalAppColors.current.background)
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        ) {
            // The field's leading icon is the emoticon button and its trailing one the send
            // button's long press; a missing button state shows neither button.
            ChatInputField(
                value = inputText ?: Triple("", 0, 0),
                hint = stringResource(id = R.string.reply_popup_placeholder),
                inputType = buttonState ?: MessageButtonState(false, false, false, false, false, false),
                focusRequester = focusRequester ?: remember { FocusRequester() },
                onClickSend = onClickSend,
                onClickTrailingIcon = onLongClickSend,
                onClickLeadingIcon = onClickEmoticon ?: {},
                onFocus = {},
                onValueChange = onTextChanged,
            )
        }
    }
}

/**
 * Quoted-message preview row: an optional 32dp emoticon thumbnail, a reply label above a one-line
 * summary, then a close icon.
 */
@Composable
fun MentionedMessageBar(
    mentionedMessage: TextMessage,
    onClickClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The message content is used directly as the summary line.
    val labelForReplyMessageTypes = mentionedMessage.content
    // Example: a message with an emoticon and content "" counts as emoticon-only, so the fallback
    // string is shown instead of a blank line. The same emoticon with content "hi" shows "hi".
    val isEmoticonWithoutText =
        mentionedMessage.hasEmoticonItem && labelForReplyMessageTypes.isEmpty()

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.background)
                .padding(horizontal = 24.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (mentionedMessage.hasEmoticonItem) {
            // The !! assumes hasEmoticonItem is true only when emoticonItem is set; otherwise this
            // line throws.
            val emoticonItem = mentionedMessage.emoticonItem!!
            EmoticonItemImage(
                modifier =
                    Modifier
                        .padding(end = 8.dp)
                        .size(32.dp)
                        .setPreviewBackground(),
                imageUrl = emoticonItem.thumbnailOrImage,
                originalUrl = null,
            )
        }
        // Weight 1f lets the text column take the leftover width, so a long summary is cut off
        // with an ellipsis instead of pushing the close icon off the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(id = R.string.reply_popup_label_reply),
                style = LocalAppTypography.current.caption1,
                color = LocalAppColors.current.textSecondary,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text =
                    when {
                        isEmoticonWithoutText -> stringResource(R.string.message_empty_item_label_delete)
                        else -> labelForReplyMessageTypes
                    },
                style = LocalAppTypography.current.caption2,
                color = LocalAppColors.current.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        Spacer(modifier = Modifier.width(4.dp))

        // The icon itself is the close control; noRippleClickable calls onClickClose without a
        // ripple.
        Icon(
            painter = painterResource(id = R.drawable.ic_cancel_mention_reply_24),
            contentDescription = "cancel_mention_reply",
            modifier = Modifier.size(24.dp).noRippleClickable(onClickClose),
            tint = LocalAppColors.current.iconTint,
        )
    }
}
