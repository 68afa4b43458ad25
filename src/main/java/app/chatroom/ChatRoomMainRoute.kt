package app.chatroom

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.AudioTabAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.AuthorizationFailedEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.BackNavAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.BackgroundAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.ChatRoomNameOpenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.CloseScreenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingScreen
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.ImageTabAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.MainSettingState
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.NicknameOpenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.TranslationOpenAction

/**
 * The "main" route of the chat room's nav host: the room's main setting screen. Its navigation
 * events open the other routes of that host.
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
    val onNavigation: (MainSettingState) -> Unit = remember(navController, appFeature) {
        { nav ->
            when (nav) {
                BackNavAction -> navController.popBackStack()
                // If the nav host's context is not an Activity, the screen is left open.
                CloseScreenAction -> (navController.context as? Activity)?.finish()
                // The query parameter picks the media box's initial tab.
                AudioTabAction -> navController.navigate("mediaBox?tabName=audio")
                ChatRoomNameOpenAction -> navController.navigate("chatRoomName")
                ImageTabAction -> navController.navigate("mediaBox?tabName=image")
                NicknameOpenAction -> navController.navigate("nickname")
                BackgroundAction -> navController.navigate("background")
                TranslationOpenAction -> navController.navigate("translation")
                AuthorizationFailedEffect -> appFeature.resetApplication()
            }
        }
    }
    FanChatSettingScreen(
        hostChatRoomId = hostRoomId,
        chatRoomId = chatRoomId,
        showDialog = showDialog,
        showSnackBar = showSnackBar,
        onNavigation = onNavigation,
    )
}
