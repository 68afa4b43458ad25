package chatui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.message.ChatMessage2
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import app.chat.message.ImageMessage2
import app.chat.message.TextMessage2
import app.chat.message.TextMessage3
import app.chat.message.VideoMessage2
import coil3.compose.AsyncImage
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomAction
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomUserAction
import theme.LocalAppColors

/**
 * One message of the artist's room: a fan's with their nickname, a text as its text, a picture or
 * a video as its thumbnail. A tap reports the message (the artist's own opens its thread).
 */
@Composable
fun renderChatMessage(
    isLiveChat: Boolean,
    userLevel: ChatUserLevel,
    message: ChatMessage3,
    chatRoomDetail: ChatRoomDetail,
    showMentionOnboardingBadge: Boolean,
    playingMessages: Map<String, Boolean>,
    onAction: (ChatRoomAction) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable { onAction(ChatRoomUserAction.ClickMessage(message)) }) {
        if (message is ChatMessage2) Text(message.fanNick, color = LocalAppColors.current.textSecondary)
        when (message) {
            is TextMessage2 -> Text(message.content, color = LocalAppColors.current.textPrimary)
            is TextMessage3 -> Text(message.content, color = LocalAppColors.current.textPrimary)
            is ImageMessage2 -> AsyncImage(message.thumbnailImage, contentDescription = null, modifier = Modifier.size(160.dp))
            is VideoMessage2 -> AsyncImage(message.thumbnailImage, contentDescription = null, modifier = Modifier.size(160.dp))
            else -> Unit
        }
    }
}
