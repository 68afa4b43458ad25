/*
 * Turns navigation effects from the live access and setup screens into route changes on a
 * NavController, activity finishes, or a launch of system settings. Each public function is a
 * factory that returns a lambda, and the screen calls that lambda once per effect. Broadcast and
 * playback targets go through two private extensions that place the channel and live room ids into
 * query-style routes. When the activity is null, finish and settings effects do nothing.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import com.mimeza.fromm.feature.live.screen.access.AccessViewState
import com.mimeza.fromm.feature.live.screen.access.FinishNavigation
import com.mimeza.fromm.feature.live.screen.access.ProfileLoadAction
import com.mimeza.fromm.feature.live.screen.access.ResetAction
import com.mimeza.fromm.feature.live.screen.access.ToBroadcast as ToBroadcastEffect
import com.mimeza.fromm.feature.live.screen.access.ToPlayback as ToPlaybackEffect
import com.mimeza.fromm.feature.live.screen.setup.SetupEffect
import com.mimeza.fromm.feature.live.screen.setup.SetupFinishNavigation
import com.mimeza.fromm.feature.live.screen.setup.ToBroadcast
import androidx.navigation.NavController

/** Common navigation helper for switching into broadcast/playback routes. */
private fun NavController.navigateToBroadcast(channelId: String, liveRoomId: String) {
    // For example, channelId "c1" and liveRoomId "r9" give "broadcast?channelId=c1&liveRoomId=r9".
    navigate("broadcast?channelId=$channelId&liveRoomId=$liveRoomId")
}

private fun NavController.navigateToPlayback(channelId: String, liveRoomId: String) {
    // Builds the same query shape that the playback destination's route pattern in
    // liveRouteContent expects.
    navigate("playback?channelId=$channelId&liveRoomId=$liveRoomId")
}

/** Handles navigation requests coming from the live access screen. */
fun LiveNavigationHandler(
    activity: Activity?,
    navController: NavController,
): (AccessViewState) -> Unit = { navigation ->
    when (navigation) {
        is ToBroadcastEffect -> navController.navigateToBroadcast(navigation.channelAndLiveRoomId.first, navigation.channelAndLiveRoomId.second)
        is ToPlaybackEffect -> navController.navigateToPlayback(navigation.channelAndLiveRoomId.first, navigation.channelAndLiveRoomId.second)
        // Pushes the setup route onto the back stack.
        ResetAction -> navController.navigate("setup")
        FinishNavigation -> activity?.finish()
        ProfileLoadAction -> {
            // Opens the system settings screen through ACTION_SETTINGS.
            val intent = Intent(android.provider.Settings.ACTION_SETTINGS)
            activity?.startActivity(intent)
        }
    }
}

/** Handles navigation requests coming from the live setup screen. */
fun SetupNavigationHandler(
    activity: Activity?,
    navController: NavController,
): (SetupEffect) -> Unit = { navigation ->
    when (navigation) {
        is ToBroadcast -> navController.navigateToBroadcast(navigation.channelAndLiveRoomId.first as String, navigation.channelAndLiveRoomId.second as String)
        SetupFinishNavigation -> activity?.finish()
    }
}
