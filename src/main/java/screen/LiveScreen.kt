package screen

import android.Manifest
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.live.screen.access.AccessViewModel
import com.mimeza.fromm.feature.live.screen.access.CheckPermission
import com.mimeza.fromm.feature.live.screen.access.Enter
import com.mimeza.fromm.feature.live.screen.access.EnterRoom
import com.mimeza.fromm.feature.live.screen.access.ToBroadcast
import com.mimeza.fromm.feature.live.screen.access.ToPlayback
import com.mimeza.fromm.feature.live.screen.access.UserLevelSwitchMap
import compat.LazyViewModelStore
import live.LiveParam
import live.room.model.FromCreate
import pip.PipListenerList

/**
 * The live feature's screens in one NavHost, starting at the access check for [liveParam]. The
 * view models come from [activityHolder], so the routes share them for the activity's life.
 * The set-up, broadcast and playback screens are not in this build yet: a move to their routes is
 * logged and the access screen stays; [pipListeners] and [onShowSnackBar] are theirs.
 */
@Composable
fun LiveScreen(
    activityHolder: LazyViewModelStore,
    pipListeners: PipListenerList,
    liveParam: LiveParam,
    externalScrim: Modifier,
    onShowDialog: (DialogState) -> Unit,
    onShowSnackBar: (String) -> Unit,
) {
    val navController = rememberNavController()
    val navigate: (String) -> Unit = { route ->
        runCatching { navController.navigate(route) }.onFailure { Log.w("LiveScreen", "No live screen for $route", it) }
    }
    NavHost(navController, startDestination = "access", modifier = externalScrim.fillMaxSize()) {
        composable("access") {
            val viewModel = hiltViewModel<AccessViewModel>(activityHolder)
            // Camera and microphone are asked together; once granted, a new room goes on to set-up
            // and a host's own room to its broadcast.
            val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
                if (granted.values.all { it }) {
                    if (liveParam is FromCreate) navigate("setup") else navigate("broadcast?channelId=${viewModel.state.value.channelAndLiveRoomId.first}&liveRoomId=${viewModel.state.value.channelAndLiveRoomId.second}")
                }
            }
            LaunchedEffect(viewModel) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is Enter -> viewModel.action(EnterRoom(effect.entryPoint))
                        is CheckPermission -> permissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                        is ToPlayback -> navigate("playback?channelId=${effect.channelAndLiveRoomId.first}&liveRoomId=${effect.channelAndLiveRoomId.second}")
                        is ToBroadcast -> navigate("broadcast?channelId=${effect.channelAndLiveRoomId.first}&liveRoomId=${effect.channelAndLiveRoomId.second}")
                        UserLevelSwitchMap -> onShowDialog(DialogUnknownErrorContent())
                        else -> Unit
                    }
                }
            }
            LaunchedEffect(liveParam) { viewModel.action(com.mimeza.fromm.feature.live.screen.access.OnLaunch(liveParam)) }
        }
    }
}
