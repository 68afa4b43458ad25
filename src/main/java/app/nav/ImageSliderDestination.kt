package app.nav

import dialogitem.DialogItem
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderScreen
import com.mimeza.fromm.feature.mediabox.screen.imageslider.OpenVideoPlayer

/**
 * The "image-slider" destination of the media box graph (kind 1 of ComposeDestination): the room's
 * photos and videos from baseTime, newest first. A video opens in the player through feature;
 * closing pops this entry.
 */
@Composable
fun ComposeDestination(
    hostRoomId: String,
    chatId: String?,
    feature: ExternalLinkLauncher,
    baseTime: Long,
    navController: NavHostController,
    activity: Activity,
    showDialog: (DialogItem) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // Rebuilt only when navController, feature or activity changes.
    val navigation = remember(navController, feature, activity) {
        { effect: Any ->
            if (effect is OpenVideoPlayer) feature.openVideo(activity, effect.url) else navController.popBackStack()
            Unit
        }
    }
    ImageSliderScreen(baseTime, chatId, hostRoomId, true, navigation, showDialog, showSnackBar)
}
