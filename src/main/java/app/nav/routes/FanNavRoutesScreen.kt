package app.nav.routes

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.BackgroundScreen

/**
 * The chat room's "background" destination (the FanNavRoutes lambda's mode 6): the background
 * screen for [hostRoomId]; its back and applied effects pop [navState]. The chat screens hand one
 * dialog callback for every dialog, so it takes DialogState values too.
 */
@Composable
fun FanNavRoutes(
    hostRoomId: String,
    navState: NavHostController,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    BackgroundScreen(
        hostChatRoomId = hostRoomId,
        navigation = { navState.popBackStack() },
        showDialog = showDialog as (DialogState) -> Unit,
        showSnackBar = showSnackBar,
    )
}
