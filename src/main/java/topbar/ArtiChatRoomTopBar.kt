package topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.chat.message.ChatRoomDetail
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomAction
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomUserAction

/**
 * The artist room's top bar: back, the room's name (its host's nickname) and the gear that opens
 * the room's settings. During the onboarding the gear is left out. Either button first takes the
 * focus from the input.
 */
@Composable
fun ArtiChatRoomTopBar(
    isOnboarding: Boolean,
    chatRoomDetail: ChatRoomDetail,
    focusManager: FocusManager,
    onAction: (ChatRoomAction) -> Unit,
    modifier: Modifier?,
) {
    AppTopBar(
        modifier = modifier ?: Modifier,
        title = chatRoomDetail.host.nick,
        navigationButton = TopBarButton(onClick = {
            focusManager.clearFocus()
            onAction(ChatRoomUserAction.ClickBack)
        }, icon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }),
        actionButton = if (isOnboarding) null else TopBarButton(onClick = {
            focusManager.clearFocus()
            onAction(ChatRoomUserAction.ClickSetting)
        }, icon = { Icon(painterResource(R.drawable.ic_settings_gear), contentDescription = stringResource(R.string.arti_chat_settings)) }),
    )
}
