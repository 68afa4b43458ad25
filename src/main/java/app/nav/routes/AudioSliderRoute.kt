package app.nav.routes

import dialogitem.DialogItem
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderScreen

/**
 * The "audio-slider" route of the media box graph: the room's sounds from baseTime on, played with
 * the graph's MediaPlayerController. Back pops this entry.
 */
@Composable
fun AudioSliderRoute(
    hostRoomId: String,
    chatId: String?,
    baseTime: Long,
    mediaPlayerController: MediaPlayerController,
    navController: NavHostController,
    showDialog: (DialogItem) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // chatId falls back to the host chat room, whose detail names the slider's title.
    AudioSliderScreen(
        baseTime = baseTime,
        chatRoomId = chatId ?: hostRoomId,
        hostChatRoomId = hostRoomId,
        mediaPlayer = mediaPlayerController,
        onBack = { navController.popBackStack() },
        showDialog = showDialog,
        showSnackBar = showSnackBar,
    )
}
