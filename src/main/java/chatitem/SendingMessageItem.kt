/*
 * Shows a message that is still being sent as dimmed text. For a message whose send failed, it
 * adds retry and cancel buttons that report to the room as actions carrying the message.
 */
package chatitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.message.ChatMessage
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomAction
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickCancelSending
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickRetrySending
import theme.LocalAppColors

/** A message on its way: its text, dimmed; one the room did not take offers retry and cancel. */
@Composable
fun SendingMessageItem(message: ChatMessage, isLiveChat: Boolean, onAction: (ChatRoomAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // A null content is shown as an empty line rather than being skipped.
        Text(message.content.orEmpty(), color = LocalAppColors.current.textTertiary)
        // Only the FAILED status adds the buttons; any other status shows the text alone.
        if (message.status == SendingChatMessage.Status.FAILED) {
            Row {
                // Retry and cancel both pass the whole message object, so the room gets back the
                // same message it is tracking.
                TextButton(onClick = { onAction(OnClickRetrySending(message)) }) { Text(stringResource(R.string.chat_message_retry)) }
                TextButton(onClick = { onAction(OnClickCancelSending(message)) }) { Text(stringResource(R.string.cancel)) }
            }
        }
    }
}
