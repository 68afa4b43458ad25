package app.chatroom

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.callbacks.MediaScreens
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab

/**
 * The chat graphs' media box route body (the first commit's ChatRouteContent, kinds 0 and 2, in
 * source form): [tabName] picks the first tab; a missing or unknown name gives IMAGE. Back pops
 * [navController], whose context must be the Activity.
 */
@Composable
fun ChatRouteContent(
    tabName: String,
    mediaScreens: MediaScreens,
    hostRoomId: String,
    chatId: String?,
    feature: ExternalLinkLauncher,
    navController: NavHostController,
    showDialog: (String) -> Unit,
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
        { navController.popBackStack() }, showDialog, showSnackBar,
    )
}

/**
 * The chat graphs' image slider route body (kinds 1 and 3): the media from [baseTime] on; close
 * pops [navController], a video opens in the player.
 */
@Composable
fun ChatRouteContent(
    baseTime: Long,
    mediaScreens: MediaScreens,
    hostRoomId: String,
    chatId: String?,
    feature: ExternalLinkLauncher,
    navController: NavHostController,
    showDialog: (String) -> Unit,
    showSnackBar: (String) -> Unit,
) = mediaScreens.showImageSlider(
    baseTime, hostRoomId, chatId, feature, { navController.popBackStack() },
    { link -> feature.openVideo(navController.context as Activity, link) }, showDialog, showSnackBar,
)
