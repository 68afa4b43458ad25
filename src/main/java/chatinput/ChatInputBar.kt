/*
 * Adapts the reply thread to the shared input composable. It fixes the user level to a fan, hides
 * the media menu, and turns the input's callbacks into screen events sent through one handler.
 */
package chatinput

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat.message.TextMessage3
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnClickMentionClose
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnInputTextAndCursorUpdated
import com.mimeza.fromm.feature.chat.screen.arti.reply.SendMentionMessage
import com.mimeza.fromm.feature.chat.screen.arti.reply.ToggleEmoticonPicker

/**
 * The reply thread's input: the room's ChatMessageInput, whose text, emoticon, mention close and
 * send go to [onEvent]; send first runs [onSend].
 */
@Composable
fun ChatInputBar(
    isReplyMode: Boolean,
    inputState: Triple<String, Int, Int>,
    inputMessage: TextMessage3?,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    inputConfig: MessageButtonState,
    onEvent: (Any) -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    onSend: () -> Unit,
) {
    // The arguments are positional and must match ChatMessageInput's order. isReplyMode becomes
    // isInputExpanded, and the mentioned-message slot gets null, so no mention row is drawn. The
    // media, record, gallery, input-tap and camera callbacks do nothing.
    ChatMessageInput(
        modifier, ChatUserLevel.FAN, inputState, focusRequester, false, isReplyMode, null, inputConfig,
        {}, {}, { onEvent(OnClickMentionClose.INSTANCE) }, { onEvent(ToggleEmoticonPicker) }, {}, {},
        { text, start, end -> onEvent(OnInputTextAndCursorUpdated(Triple(text, start, end))) }, {}, {},
        {
            // onSend runs before the send event is posted, so its effects come first. The event is
            // always built with false.
            onSend()
            onEvent(SendMentionMessage(false))
        },
    )
}
