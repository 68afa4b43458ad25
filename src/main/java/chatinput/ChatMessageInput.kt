/*
 * Lays out the chat input area as a column: an optional row quoting a mentioned message, an
 * optional gallery entry, then the input row. What shows depends only on the caller's flags and
 * user level, and every tap is forwarded to a callback, so the composable keeps no state of its
 * own.
 */
package chatinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.message.TextMessage3
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.ChatInputField
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import theme.LocalAppColors

/**
 * The artist room's input: the message being mentioned (with its close), the media menu while it
 * is open, and the row of the menu's toggle and the text field ([ChatInputField], with the
 * emoticon and send buttons). Only the artist has the media menu.
 */
@Composable
fun ChatMessageInput(
    modifier: Modifier?,
    userLevel: ChatUserLevel,
    inputTextAndCursor: Triple<String, Int, Int>,
    focusRequester: FocusRequester,
    isMediaMenuVisible: Boolean,
    isInputExpanded: Boolean,
    mentionedMessage: TextMessage3?,
    messageButtonState: MessageButtonState,
    onSelectMediaMenu: (Int) -> Unit,
    onToggleMediaMenu: () -> Unit,
    onClearMention: () -> Unit,
    onClickEmoticon: () -> Unit,
    onClickRecord: () -> Unit,
    onClickGallery: () -> Unit,
    onValueChange: (String, Int, Int) -> Unit,
    onClickInput: () -> Unit,
    onClickCamera: () -> Unit,
    onClickSend: () -> Unit,
) {
    // A null modifier falls back to the empty Modifier. Full width and the theme background are
    // always added after it.
    Column((modifier ?: Modifier).fillMaxWidth().background(LocalAppColors.current.background)) {
        // Both conditions must hold. An expanded input with no mention, or a mention while
        // collapsed, shows no quote row.
        if (isInputExpanded && mentionedMessage != null) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the quote whatever width the close icon leaves. Text past two
                // lines is cut off, so the row stays at most two lines tall.
                Text(mentionedMessage.content, Modifier.weight(1f), color = LocalAppColors.current.textSecondary, maxLines = 2)
                // The close button only calls onClearMention. The row goes away once the caller
                // drops the message or collapses the input.
                IconButton(onClick = onClearMention) { Icon(painterResource(R.drawable.ic_cancel_mention_reply_24), contentDescription = null) }
            }
        }
        // The visible flag alone is not enough: any level other than the artist hides the menu
        // even when the flag is true. Of the menu, only a gallery entry is drawn here, and it
        // calls onClickGallery.
        if (isMediaMenuVisible && userLevel == ChatUserLevel.ARTI) {
            TextButton(onClick = onClickGallery, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.chat_media_menu_gallery))
            }
        }
        // The toggle, if present, and the field share this row, and the field's weight gives it
        // all the width the toggle leaves.
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The toggle appears only for the artist level, the same check as the menu above, so a
            // fan has no way to open the menu from this row.
            if (userLevel == ChatUserLevel.ARTI) IconButton(onClick = onToggleMediaMenu) {
                Icon(painterResource(R.drawable.ic_plus_image), contentDescription = "media_menu", modifier = Modifier.size(24.dp))
            }
            // The value is the text with its selection start and end, and edits come back as the
            // same three values through onValueChange. Both a tap on the field and gaining focus
            // call onClickInput. The leading icon is the emoticon button.
            ChatInputField(
                modifier = Modifier.weight(1f),
                value = inputTextAndCursor,
                hint = stringResource(R.string.chat_input_hint),
                inputType = messageButtonState,
                focusRequester = focusRequester,
                onClickSend = onClickSend,
                onClickTextField = onClickInput,
                onClickLeadingIcon = onClickEmoticon,
                onFocus = onClickInput,
                onValueChange = onValueChange,
            )
        }
    }
}
