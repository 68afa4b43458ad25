/*
 * Hosts two chat screens, each with its own NavHost that starts at the "chatRoom" route and uses a
 * NavHostController from rememberNavController. The graph builder is made inside remember, as
 * AppNavHost's buildProfile for the profile screen or as what NavHostContent returns for the chat
 * room screen. It is rebuilt only when one of the listed inputs changes, so the route setup is
 * reused across recompositions. The two transition values slide a destination horizontally by its
 * full width.
 */
package app.chatroom

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.callbacks.AppNavHost
import app.callbacks.MediaScreens
import app.analytics.event.ChatMessages
import navigation.ProfileLauncher
import com.mimeza.fromm.fan.ExternalLinkLauncher

object ChatScreens {

    /**
     * The offset lambda gets the full width and returns it, so content starts one width to the
     * right and slides in to zero offset with tween's default timing.
     */
    val dismissDialogAction: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { slideInHorizontally(tween()) { it } }
    /**
     * The exit mirror of the enter transition: content moves from zero to one full width to the
     * right.
     */
    val dismissSnackBarAction: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { slideOutHorizontally(tween()) { it } }

    @Composable
    fun ProfileChatScreen(
        hostChatRoomId: String,
        chatRoomId: String?,
        appFeature: ExternalLinkLauncher,
        mediaBoxFeature: MediaScreens,
        profileFeature: ProfileLauncher,
        openBrowser: (String) -> Unit,
        showDialog: (Any?) -> Unit,
        showSnackBar: (String) -> Unit,
    ) {
        // The controller is also a key of the builder's remember below, so a new controller always
        // gets a new graph bound to it.
        val navController = rememberNavController()

        val context = LocalContext.current
        // Enter and exit default to None, so route changes swap instantly unless a destination
        // sets its own transitions.
        NavHost(
            navController = navController,
            startDestination = "chatRoom",
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            builder = remember(
                chatRoomId, hostChatRoomId, showDialog, context, showSnackBar, profileFeature,
                navController, openBrowser, appFeature, mediaBoxFeature
            ) {
                // All ten inputs are remember keys, so a caller that passes a new lambda instance
                // on each recomposition causes a new AppNavHost and a rebuilt graph each time.
                AppNavHost(
                    hostChatRoomId, chatRoomId, navController, appFeature, context, showDialog,
                    showSnackBar, profileFeature, openBrowser, mediaBoxFeature
                )::buildProfile
            }
        )
    }

    @Composable
    fun ChatRoomScreen(
        uploadMediaManager: ChatMessages,
        hostChatRoomId: String,
        chatRoomId: String?,
        appFeature: ExternalLinkLauncher,
        mediaBoxFeature: MediaScreens,
        showDialog: (Any?) -> Unit,
        showSnackBar: (String) -> Unit,
    ) {
        val navController = rememberNavController()
        val context = LocalContext.current

        NavHost(
            navController = navController,
            startDestination = "chatRoom",
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            builder = remember(
                chatRoomId, hostChatRoomId, uploadMediaManager, showDialog, context, showSnackBar,
                navController, appFeature, mediaBoxFeature
            ) {
                // Same keying as the profile screen, without the profile and browser inputs and
                // with uploadMediaManager added.
                NavHostContent(
                    hostChatRoomId, chatRoomId, uploadMediaManager, showDialog, context, showSnackBar,
                    navController, appFeature, mediaBoxFeature
                )
            },
        )
    }
}
