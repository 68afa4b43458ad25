package app.callbacks

import dialogitem.DialogItem
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderScreen
import com.mimeza.fromm.feature.mediabox.screen.imageslider.OpenVideoPlayer
import com.mimeza.fromm.fan.ExternalLinkLauncher
import mediabox.ChatNavHost

/**
 * Media box child screens shown on top of the chat room.
 */
class MediaScreens {

    @Composable
    fun OpenImage(
        baseTime: Long,
        chatId: String?,
        hostChatRoomId: String,
        appFeature: ExternalLinkLauncher,
        onClickClose: () -> Unit,
        onClickVideo: (String) -> Unit,
        showDialog: (DialogItem) -> Unit,
        showSnackBar: (String) -> Unit,
    ) {
        // Keyed on both callbacks, so the lambda passed down is rebuilt only when one of them
        // changes. Every effect closes; for a video the close callback runs before the video one.
        val onVideoClick = remember(onClickClose, onClickVideo) {
            { effect: Any ->
                onClickClose()
                if (effect is OpenVideoPlayer) onClickVideo(effect.url)
            }
        }
        ImageSliderScreen(
            baseTime,
            chatId,
            hostChatRoomId,
            false,
            onVideoClick,
            showDialog,
            showSnackBar,
        )
    }

    @Composable
    fun OpenMedia(
        tab: MediaBoxTab,
        chatId: String?,
        hostChatRoomId: String,
        activity: Activity,
        appFeature: ExternalLinkLauncher,
        onClickBack: () -> Unit,
        showDialog: (DialogItem) -> Unit,
        showSnackBar: (String) -> Unit,
    ) {
        // The nav host receives the lowercased enum name, so an entry named ABC arrives as "abc".
        // Routes that match on tab names must use the lowercase form.
        val tabName = tab.name.lowercase()
        ChatNavHost(
            activity = activity,
            feature = appFeature,
            // One controller for the graph: a new one at each recomposition left the playing sound to
            // the first while pause reached the latest.
            mediaPlayerController = remember(activity) { MediaPlayerController(activity) },
            tabName = tabName,
            chatId = chatId,
            roomId = hostChatRoomId,
            onClickBack = onClickBack,
            showDialog = showDialog,
            showSnackBar = showSnackBar,
        )
    }

    /** [OpenMedia] in the argument order of the chat graphs' route bodies (ChatRouteContent). */
    @Composable
    fun showMediaBox(
        tab: MediaBoxTab,
        hostChatRoomId: String,
        chatId: String?,
        activity: Activity,
        appFeature: ExternalLinkLauncher,
        onClickBack: () -> Unit,
        showDialog: (DialogItem) -> Unit,
        showSnackBar: (String) -> Unit,
    ) = OpenMedia(tab, chatId, hostChatRoomId, activity, appFeature, onClickBack, showDialog, showSnackBar)

    /** [OpenImage] in the argument order of the chat graphs' route bodies (ChatRouteContent). */
    @Composable
    fun showImageSlider(
        baseTime: Long,
        hostChatRoomId: String,
        chatId: String?,
        appFeature: ExternalLinkLauncher,
        onClickClose: () -> Unit,
        onClickVideo: (String) -> Unit,
        showDialog: (DialogItem) -> Unit,
        showSnackBar: (String) -> Unit,
    ) = OpenImage(baseTime, chatId, hostChatRoomId, appFeature, onClickClose, onClickVideo, showDialog, showSnackBar)
}
