/*
 * Registers the chat room's Compose navigation destinations on a NavGraphBuilder in two groups,
 * the media-box screens and the chat-room screens. Each builder keeps the room ids, nav
 * controller, launcher and dialog and snackbar callbacks given at construction and hands them to
 * the destinations it creates, so every screen navigates with the same controller. Routes with
 * query arguments read them from the back-stack entry's arguments bundle and substitute a default
 * when one is absent. The build methods only add destinations to the NavGraphBuilder they are
 * given, so they take effect within a navigation host's graph-building block.
 */
package app.callbacks

import androidx.compose.runtime.remember
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmEventMapper
import dialogitem.DialogItem
import android.app.Activity
import android.content.Context
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.chatroom.ChatRoomContent
import app.chatroom.ChatRoomRoute
import app.chatroom.ChatRouteContent
import app.chatroom.TextScreen
import app.nav.ComposeDestination
import app.nav.routes.AudioSliderRoute
import app.nav.routes.EmoticonDetailRoute
import app.nav.routes.FanNavRoutes
import app.nav.routes.MediaBoxRoute
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.fan.ExternalLinkLauncher
import navigation.ProfileLauncher

/**
 * Nav graph builder for the media box navigation host.
 */
class MediaBoxNavGraph(
    private val tabName: String,
    private val hostRoomId: String,
    private val chatRoomId: String?,
    private val navState: NavHostController,
    private val appFeature: ExternalLinkLauncher,
    private val activity: Activity,
    private val onClickBack: () -> Unit,
    private val showDialog: (DialogItem) -> Unit,
    private val showSnackBar: (String) -> Unit,
    private val mediaHelper: MediaPlayerController,
) {

    /**
     * Adds three routes: the box itself, and two sliders that share the same optional baseTime
     * query argument but differ in the screen and the dependencies they receive.
     */
    fun buildMedia(state: NavGraphBuilder) {
        // This is the only destination of this graph that is given onClickBack.
        state.composable("box") {
            MediaBoxRoute(
                tabName = tabName,
                feature = appFeature,
                hostRoomId = hostRoomId,
                navController = navState,
                onClickBack = onClickBack,
            )
        }

        state.composable(
            route = "image-slider?baseTime={baseTime}",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
        ) { entry ->
            val arg = entry.arguments?.getString("baseTime")?.toLongOrNull() ?: 0L
            // arg is null-safe at every step: no bundle, no baseTime or a value like "abc" all
            // yield 0L, while "baseTime=42" yields 42L.
            ComposeDestination(
                hostRoomId = hostRoomId,
                chatId = chatRoomId,
                feature = appFeature,
                baseTime = arg,
                navController = navState,
                activity = activity,
                showDialog = showDialog,
                showSnackBar = showSnackBar,
            )
        }

        state.composable(
            route = "audio-slider?baseTime={baseTime}",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
        ) { entry ->
            val arg = entry.arguments?.getString("baseTime")?.toLongOrNull() ?: 0L
            // Only this route receives mediaHelper, while activity goes only to the image slider
            // above.
            AudioSliderRoute(
                hostRoomId = hostRoomId,
                chatId = chatRoomId,
                baseTime = arg,
                mediaPlayerController = mediaHelper,
                navController = navState,
                showDialog = showDialog,
                showSnackBar = showSnackBar
            )
        }
    }
}

/**
 * Nav graph builder for the chat-room navigation host.
 */
class AppNavHost(
    private val hostRoomId: String,
    private val chatRoomId: String?,
    private val navState: NavHostController,
    private val appFeature: ExternalLinkLauncher,
    private val context: Context,
    private val showDialog: (Any?) -> Unit,
    private val showSnackBar: (String) -> Unit,
    private val chatRoomConfig: ProfileLauncher,
    private val openCollection: (String) -> Unit,
    private val mediaScreens: MediaScreens,
) {

    /**
     * Registers nine chat-room routes; chatRoomId is nullable and is forwarded unchanged to every
     * screen that takes it, while hostRoomId is never null.
     */
    fun buildProfile(root: NavGraphBuilder) {
        root.composable(route = "chatRoom") {
            // Only this route receives chatRoomConfig and context.
            ChatRoomRoute(
                chatRoomId = chatRoomId,
                hostRoomId = hostRoomId,
                context = context,
                showSnackBar = showSnackBar,
                showDialog = showDialog,
                feature = appFeature,
                navController = navState,
                config = chatRoomConfig,
                openCollection = openCollection,
            )
        }
        // Arguments here are positional, so their order must match ChatRoomContent's parameter
        // order; swapping the two room ids would still compile.
        root.composable("main") {
            ChatRoomContent(chatRoomId, hostRoomId, showDialog, showSnackBar, navState, appFeature)
        }
        // Three routes reuse TextScreen and are told apart only by the first argument, which
        // repeats the route name, so adding another text route means changing both.
        root.composable("nickname") {
            TextScreen("nickname", chatRoomId, hostRoomId, navState, appFeature, showDialog)
        }
        root.composable("chatRoomName") {
            TextScreen("chatRoomName", chatRoomId, hostRoomId, navState, appFeature, showDialog)
        }
        // The background route gets neither chatRoomId nor appFeature.
        root.composable("background") {
            FanNavRoutes(hostRoomId, navState, showDialog, showSnackBar)
        }
        root.composable("translation") {
            TextScreen("translation", chatRoomId, hostRoomId, navState, appFeature, showDialog)
        }
        root.composable(
            route = "mediaBox?tabName={tabName}",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
        ) { entry ->
            val tabName = entry.arguments?.getString("tabName").orEmpty()
            // A missing tabName becomes an empty string rather than null before it reaches
            // ChatRouteContent.
            ChatRouteContent(
                tabName = tabName,
                mediaScreens = mediaScreens,
                hostRoomId = hostRoomId,
                chatId = chatRoomId,
                feature = appFeature,
                navController = navState,
                showDialog = showDialog,
                showSnackBar = showSnackBar
            )
        }
        // This camel-case route is separate from "image-slider" in the media box graph. Closing
        // pops this entry; a video tap closes the slider and opens the video in the player.
        root.composable("imageSlider?baseTime={baseTime}") { entry ->
            val baseTime =
                entry.arguments?.getString("baseTime")?.toLongOrNull() ?: 0L
            // baseTime falls back to 0L, as in the media graph. onClickVideo casts the
            // controller's context, so that context must be an Activity or the cast throws when a
            // video is tapped. The mapper is remembered per showDialog, so a new one is built only
            // when that callback changes.
            mediaScreens.OpenImage(
                baseTime = baseTime,
                chatId = chatRoomId,
                hostChatRoomId = hostRoomId,
                appFeature = appFeature,
                onClickClose = { navState.popBackStack() },
                onClickVideo = { appFeature.openVideo(navState.context as Activity, it) },
                // The slider's dialogs reach the activity as dialog states (ChatRouteContent's kind 1).
                showDialog = remember(showDialog) { AlarmEventMapper(showDialog, 13) },
                showSnackBar = showSnackBar,
            )
        }
        root.composable(
            route = "emoticonDetail?packId={packId}",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
        ) { entry ->
            val packId = entry.arguments?.getString("packId").orEmpty()
            // packId becomes an empty string when absent; this route and chatRoom are the two that
            // are given openCollection.
            EmoticonDetailRoute(
                hostRoomId = hostRoomId,
                packId = packId,
                showDialog = showDialog,
                showSnackBar = showSnackBar,
                appFeature = appFeature,
                navState = navState,
                openCollection = openCollection
            )
        }
    }
}
