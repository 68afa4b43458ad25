package app.chatroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.nav.routes.NavEffectHandler2
import app.nav.routes.NavigationCallback
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingScreen

/**
 * The "main" route of the fan chat room's nav host: the room's main setting screen (the first
 * commit's `ChatRoomContent.kt`, kind 1, in source form). Its navigation events open the other
 * routes of that host (`NavigationCallback` kind 7); a finished restore of the room's messages is
 * left for the room (`NavEffectHandler2` kind 15, the `NavigateAction(navController, 15)` of the
 * composer form).
 */
@Composable
fun ChatRoomContent(
    chatRoomId: String?,
    hostRoomId: String,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    navController: NavHostController,
    appFeature: ExternalLinkLauncher,
) {
    // The link callback is rebuilt when either navController or appFeature changes.
    val onNavigateToLink = remember(navController, appFeature) { NavigationCallback(navController, appFeature, 7) }
    val onNavigateToMedia = remember(navController) { NavEffectHandler2(navController, 15) }
    FanChatSettingScreen(
        hostChatRoomId = hostRoomId,
        chatRoomId = chatRoomId,
        showDialog = showDialog,
        showSnackBar = showSnackBar,
        onNavigation = onNavigateToLink,
        onExecute = onNavigateToMedia,
    )
}

/**
 * The "main" route of the artist chat room's nav host: the room's settings (the first commit's
 * `ChatRoomContent.kt`, kind 0, in source form, over its `ArtiMapperKt.artiChatRoom`). Its navigation
 * events open the other routes of that host (`NavigationCallback` kind 4); a finished restore of the
 * room's messages is left for the room (`NavEffectHandler2` kind 14, the `NavigateAction(navController,
 * 14)` of the composer form).
 */
@Composable
fun ArtiChatRoomMainContent(
    hostChatRoomId: String,
    chatRoomId: String?,
    showDialog: (Any?) -> Unit,
    showSnackBar: (String) -> Unit,
    navController: NavHostController,
    appFeature: ExternalLinkLauncher,
) {
    // The link callback is rebuilt when either navController or appFeature changes.
    val onNavigateToLink = remember(navController, appFeature) { NavigationCallback(navController, appFeature, 4) }
    val onNavigateToMedia = remember(navController) { NavEffectHandler2(navController, 14) }
    artiChatRoom(
        hostChatRoomId = hostChatRoomId,
        chatRoomId = chatRoomId,
        showDialog = showDialog,
        showSnackBar = showSnackBar,
        onNavigation = onNavigateToLink,
        onExecute = onNavigateToMedia,
    )
}
