/*
 * Draws the message input as a full-width row with a rounded fill. A weighted box first stacks the
 * placeholder under the inner text field, and up to two 40dp buttons follow it. Whether each
 * button appears, its tint and whether its clicks act all come from the MessageButtonState passed
 * in, and the class only reads its properties. The emoticon button clears focus through the
 * FocusManager before calling onEmojiClick. The send button checks the state's enable flags inside
 * its click and long-click lambdas.
 */
package com.mimeza.fromm.feature.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals
import ui.noRippleClickable

/**
 * Decoration box of the message input: rounded background, placeholder,
 * the inner text field and the optional emoticon and send buttons.
 */
class SearchFieldDecorator(
    @JvmField val state: MessageButtonState,
    @JvmField val focusManager: FocusManager,
    @JvmField val onEmojiClick: () -> Unit,
    @JvmField val onSendClick: () -> Unit,
    @JvmField val onSendLongClick: () -> Unit,
    @JvmField val text: String,
    @JvmField val placeholder: String,
    @JvmField val sendButtonState: MutableState<Boolean>,
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Center places each icon inside its box. Bottom keeps both buttons on the row's lower
        // edge while the row centres vertically, so when the field grows taller than the buttons
        // they stay at the bottom instead of centring beside it.
        val contentAlignment = Alignment.Center
        val buttonAlignment = Alignment.Bottom
        val composerImpl = currentComposer
        run {
            val fillMaxWidth = Modifier.fillMaxWidth()
            val colorsLocal = ThemeLocals.LocalColors
            // RoundedCornerShape with an Int takes a percentage of the shorter side. With a button
            // shown the row is at least 48dp tall (a 40dp box plus 4dp above and below), so each
            // corner is about 13.4dp.
            val background = fillMaxWidth.background(
                (composerImpl.consume(colorsLocal) as AppColors).fieldBackground,
                RoundedCornerShape(28)
            )
            val buttonPadding = 8f
            val rowModifier = background.padding(start = 16.dp, end = buttonPadding.dp)
            val rowVerticalAlignment = Alignment.CenterVertically
            Row(rowModifier, verticalAlignment = rowVerticalAlignment) {

            // Text field area, weighted to take the remaining row width
            val rowScope = this
            val emptyModifier = Modifier
            // Weight 1 (fill defaults to true) gives the field box all the width left by the
            // visible buttons. Its 8dp vertical padding sets the row height when no button is
            // shown.
            val fieldModifier = with(rowScope) { emptyModifier.weight(1f) }.padding(vertical = buttonPadding.dp)
            Box(fieldModifier, contentAlignment = Alignment.CenterStart) {
            // The placeholder shows only while the text is empty, and it stays on one line ending
            // in an ellipsis rather than wrapping.
            if (text.length == 0) {
                val typographyLocal = ThemeLocals.LocalTypography
                val hintStyle: TextStyle = (composerImpl.consume(typographyLocal) as AppTypography).body2_Normal
                val hintColor = (composerImpl.consume(colorsLocal) as AppColors).textPlaceholder
                Text(placeholder, color = hintColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = hintStyle)
            }
            // Drawn after the placeholder at the same CenterStart spot, so typed text paints on
            // top of it.
            innerTextField()
            }

            val buttonState = state
            val showEmoticon = buttonState.isEmoticonVisible
            if (showEmoticon) {
                val emoticonBox = rowScope.run {
                    // Padding comes before size, so each button takes 48dp of height: a 40dp touch
                    // box with 4dp above and below.
                    emptyModifier.padding(vertical = 4.dp).size(40.dp).align(buttonAlignment)
                }
                val manager = focusManager
                val emojiClick = onEmojiClick
                // The emoticon button takes the focus from the field before it opens the picker.
                val emojiAction = {
                    manager.clearFocus()
                    emojiClick()
                }
                val clickableEmoticon = emoticonBox.noRippleClickable(emojiAction)
                Box(clickableEmoticon) {
                val iconSize = emptyModifier.size(24.dp)
                val iconModifier = iconSize.align(contentAlignment)
                val emoticonPainter = painterResource(2131231166)
                val emoticonTint: Color
                // isEmoticonActive changes only the tint; visibility was decided by
                // isEmoticonVisible above.
                if (buttonState.isEmoticonActive) {
                    emoticonTint = (composerImpl.consume(colorsLocal) as AppColors).accent
                } else {
                    emoticonTint = (composerImpl.consume(colorsLocal) as AppColors).iconSecondary
                }
                Icon(emoticonPainter, "emoticon", iconModifier, emoticonTint)
                }
            }

            if (buttonState.isSendVisible) {
                val sendBox = rowScope.run {
                    emptyModifier.padding(vertical = 4.dp).align(buttonAlignment)
                }.size(40.dp)
                val sendClick = onSendClick
                // Each click works only while the state enables it.
                val clickAction = { if (buttonState.isSendClickEnabled) sendClick() }
                val sendLongClick = onSendLongClick
                val longClickAction = { if (buttonState.isSendLongClickEnabled) sendLongClick() }
                // Both gestures stay attached while the button is visible. The enable flags are
                // read only when a gesture fires, so a click while disabled does nothing and the
                // clickable is not removed.
                val clickableSend = sendBox.combinedClickable(onLongClick = longClickAction, onClick = clickAction)
                Box(clickableSend, contentAlignment = contentAlignment) {
                val sendIconSize = emptyModifier.size(24.dp)
                val sendPainter = painterResource(2131231210)
                val sendTint: Color
                // The tint is accent when isSendActive is true and textSecondary otherwise. It
                // does not depend on the click-enable flags, so the icon can look active while
                // clicks are off, or the reverse.
                if (buttonState.isSendActive) {
                    sendTint = (composerImpl.consume(colorsLocal) as AppColors).accent
                } else {
                    sendTint = (composerImpl.consume(colorsLocal) as AppColors).textSecondary
                }
                Icon(sendPainter, "send_message", sendIconSize, sendTint)
                }
            }
            }
        }
    }
}
