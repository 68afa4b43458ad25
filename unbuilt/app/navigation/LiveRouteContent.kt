/*
 * Registers four destinations on a navigation graph: the live access screen, the playback screen,
 * a page screen and an others-profile screen. Each destination builds its effect handler inside
 * remember, keyed on the handler's inputs, so the same lambda survives recomposition until one of
 * those inputs changes. Playback reads its channel and live room ids from query arguments, and the
 * profile screen reads an id from the entry's arguments.
 */
package app.navigation

import accessdependencies.AccessDependencies
import accessmodel.AccessModel
import accessscreen.AccessScreen
import android.app.Activity
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.CameraErrorSnackBar
import com.mimeza.fromm.feature.live.screen.playback.PlaybackScreen
import com.mimeza.fromm.feature.live.utils.LiveStateListener
import com.mimeza.fromm.fan.ExternalLinkLauncher
import app.navigation3.z_2
import navargs.getBundleString
import othersprofile.OthersProfileScreen
import pagescreen.PageScreen
import playbackdependencies.PlaybackDependencies

fun NavGraphBuilder.liveRouteContent(
    navController: z_2,
    activity: Activity?,
    accessRoute: String,
    accessModel: AccessModel,
    accessDependencies: AccessDependencies,
    profileLoadAction: (Any?) -> Unit,
    liveStateListener: LiveStateListener,
    playbackDependencies: PlaybackDependencies,
    onNavigateToPayment: (String) -> Unit,
    onNavigateToProfileEdit: (String) -> Unit,
    pageRoute: String,
    pageTitle: String,
    pageDescription: String,
    onPageAction: () -> Unit,
    profileRoute: String,
    defaultProfileId: String,
    snackBar: CameraErrorSnackBar,
    linkLauncher: ExternalLinkLauncher,
    onOpenUrl: (String) -> Unit,
) {
    // Access effects flow into LiveNavigationHandler, which can navigate to the playback or
    // broadcast routes, go to setup, finish the activity or open settings.
    composable(accessRoute) {
        AccessScreen(
            null,
            accessModel,
            accessDependencies,
            remember(activity, navController) { LiveNavigationHandler(activity, navController) },
            profileLoadAction,
        )
    }

    // Matches routes built by navigateToPlayback, such as "playback?channelId=c1&liveRoomId=r9".
    composable(
        route = "playback?channelId={channelId}&liveRoomId={liveRoomId}",
        arguments = listOf(
            navArgument("channelId") {
                type = NavType.StringType
                // An empty default together with nullable lets the route match even when an id is
                // left out of the query.
                defaultValue = ""
                nullable = true
            },
            navArgument("liveRoomId") {
                type = NavType.StringType
                defaultValue = ""
                nullable = true
            }
        )
    ) {
        val channelId = it.getBundleString("channelId")
        val liveRoomId = it.getBundleString("liveRoomId")
        // The pair keeps the channel first and the live room second, the same order the access
        // effects carry.
        val pair = Pair(channelId, liveRoomId)
        // The finish handler ends the whole activity when playback asks to leave, and any other
        // event value throws.
        PlaybackScreen(
            null,
            pair,
            liveStateListener,
            playbackDependencies,
            remember(activity) { ChatRoomFinishHandler(activity) },
            onNavigateToPayment,
            onNavigateToProfileEdit,
        )
    }

    composable(pageRoute) {
        PageScreen(
            pageTitle,
            pageDescription,
            remember(onPageAction, navController) { PageNavigationHandler(onPageAction, navController) },
            null,
        )
    }

    composable(profileRoute) { nav ->
        // Falls back to the default id when the entry carries no "id" argument.
        val profileId = nav.h.a()?.getString("id") ?: defaultProfileId
        OthersProfileScreen(
            profileId,
            remember(snackBar, navController, linkLauncher) { NavEffectHandler(snackBar, navController, linkLauncher) },
            onOpenUrl,
            null,
        )
    }
}
