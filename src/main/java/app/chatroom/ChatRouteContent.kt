package app.chatroom

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.callbacks.MediaScreens
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmEventMapper
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab

/**
 * The chat graphs' media box route body (the first commit's ChatRouteContent, kinds 0 and 2, in
 * source form): [tabName] picks the first tab; a missing or unknown name gives IMAGE. Back pops
 * [navController], whose context must be the Activity. The routes' dialogs reach [showDialog] as
 * dialog states and their snack bar texts reach [showSnackBar] (AlarmEventMapper kinds 11 and 12).
 */
@Composable
fun ChatRouteContent(
    tabName: String,
    mediaScreens: MediaScreens,
    hostRoomId: String,
    chatId: String?,
    feature: ExternalLinkLauncher,
    navController: NavHostController,
    showDialog: (Any?) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // uppercase() ignores the device locale, so "image" matches IMAGE everywhere.
    val currentTab = try {
        MediaBoxTab.valueOf(tabName.uppercase())
    } catch (e: Exception) {
        MediaBoxTab.IMAGE
    }
    mediaScreens.showMediaBox(
        currentTab, hostRoomId, chatId, navController.context as Activity, feature,
        { navController.popBackStack() }, remember(showDialog) { AlarmEventMapper(showDialog, 11) },
        remember(showSnackBar) { AlarmEventMapper({ showSnackBar((it as FrommSnackBarData).message) }, 12) },
    )
}

/**
 * The chat graphs' image slider route body (kinds 1 and 3): the media from [baseTime] on; close
 * pops [navController], a video opens in the player; dialogs and snack bars as the media box's
 * (AlarmEventMapper kinds 13 and 14).
 */
@Composable
fun ChatRouteContent(
    baseTime: Long,
    mediaScreens: MediaScreens,
    hostRoomId: String,
    chatId: String?,
    feature: ExternalLinkLauncher,
    navController: NavHostController,
    showDialog: (Any?) -> Unit,
    showSnackBar: (String) -> Unit,
) = mediaScreens.showImageSlider(
    baseTime, hostRoomId, chatId, feature, { navController.popBackStack() },
    { link -> feature.openVideo(navController.context as Activity, link) }, remember(showDialog) { AlarmEventMapper(showDialog, 13) },
    remember(showSnackBar) { AlarmEventMapper({ showSnackBar((it as FrommSnackBarData).message) }, 14) },
)
