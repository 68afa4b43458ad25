package com.mimeza.fromm.feature.live.route

import android.Manifest
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.mimeza.fromm.feature.live.screen.playback.ClickHeart
import com.mimeza.fromm.feature.live.screen.playback.ConfirmEndDialogRequest
import com.mimeza.fromm.feature.live.screen.playback.OnClickSendMessage
import com.mimeza.fromm.feature.live.screen.playback.OnInputMessageChanged
import com.mimeza.fromm.feature.live.screen.playback.OnLongClickPlaybackMessage
import com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel
import com.mimeza.fromm.feature.live.screen.playback.ClickPip
import com.mimeza.fromm.feature.live.screen.playback.OnPlayerStateChanged
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import com.mimeza.fromm.feature.live.screen.playback.handlePlaybackEffects
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.viewinterop.AndroidView
import live.player.LivePlaybackController
import live.player.PlayerViewCallback
import com.mimeza.fromm.feature.live.screen.playback.ReportDialogRequest
import com.mimeza.fromm.feature.live.screen.playback.SnackBarRequest
import com.mimeza.fromm.feature.live.screen.playback.StreamStoppedSnackBar
import com.mimeza.fromm.feature.live.screen.playback.OnLaunch as PlaybackOnLaunch
import androidx.navigation.NavHostController
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastIntent
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastState
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastViewModel
import com.mimeza.fromm.feature.live.screen.broadcast.OnClickAudio
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastCommand
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastDialog
import com.mimeza.fromm.feature.live.screen.broadcast.InitBroadcastComposeEffects
import com.mimeza.fromm.feature.live.screen.broadcast.InitEventSender
import com.mimeza.fromm.feature.live.screen.broadcast.IntentSender
import com.mimeza.fromm.feature.live.screen.broadcast.handleBroadcastCommand
import com.mimeza.fromm.feature.live.screen.broadcast.viewState
import com.mimeza.fromm.common.compose.components.bottomsheet.DefaultBottomSheet
import com.mimeza.fromm.common.compose.components.bottomsheet.rememberBottomSheetController
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.LocalFocusManager
import com.mimeza.fromm.feature.live.screen.broadcast.OnClickSendMessage as BroadcastOnClickSendMessage
import com.mimeza.fromm.feature.live.screen.broadcast.OnInputMessageChanged as BroadcastOnInputMessageChanged
import com.mimeza.fromm.feature.live.screen.broadcast.OnScrollChanged as BroadcastOnScrollChanged
import com.mimeza.fromm.feature.live.screen.playback.OnScrollChanged
import com.mimeza.fromm.feature.live.component.ChatView
import com.mimeza.fromm.feature.live.screen.broadcast.OnLongClickMessage as BroadcastOnLongClickMessage
import com.mimeza.fromm.R
import com.mimeza.fromm.domain.live.models.Guest
import com.mimeza.fromm.feature.live.component.MessageManageLevel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.feature.live.screen.access.AccessViewModel
import com.mimeza.fromm.feature.live.screen.access.AccessIntent
import com.mimeza.fromm.feature.live.screen.access.AccessState
import com.mimeza.fromm.feature.live.screen.access.PermissionRequestAction
import com.mimeza.fromm.feature.live.screen.access.FinishNavigation
import com.mimeza.fromm.feature.live.screen.access.ProfileLoadAction
import com.mimeza.fromm.feature.live.screen.access.RefreshAction
import com.mimeza.fromm.feature.live.screen.access.ResetAction
import com.mimeza.fromm.feature.live.screen.access.showAccessDialog
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import theme.LocalAppColors
import com.mimeza.fromm.feature.live.screen.access.CheckPermission
import com.mimeza.fromm.feature.live.screen.access.Enter
import com.mimeza.fromm.feature.live.screen.access.EnterRoom
import com.mimeza.fromm.feature.live.screen.access.OnLaunch
import com.mimeza.fromm.feature.live.screen.access.ToBroadcast
import com.mimeza.fromm.feature.live.screen.access.ToPlayback
import com.mimeza.fromm.feature.live.utils.BroadcastHandler
import com.mimeza.fromm.feature.live.utils.CameraController
import com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel
import com.mimeza.fromm.feature.live.screen.setup.SetUpScreen
import com.mimeza.fromm.common.compose.components.dialog.FrommDialog
import com.mimeza.fromm.feature.live.screen.setup.SetupFinishNavigation
import com.mimeza.fromm.feature.live.screen.setup.ToBroadcast as SetupToBroadcast
import compat.LazyViewModelStore
import live.room.model.RoomInfo
import live.LiveParam
import live.room.model.FromCreate
import pip.PipListenerList
import com.mimeza.fromm.feature.live.screen.playback.PlaybackScreen
import app.navigation.LiveNavigationHandler
import app.navigation.SetupNavigationHandler
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import permission.rememberRuntimePermissionCallBacks
import com.mimeza.fromm.feature.live.screen.access.AccessRoute
import com.mimeza.fromm.feature.live.screen.access.handleActivityRefEffect

/**
 * The access check for [session]: the first commit's AccessRoute over the activity's
 * AccessViewModel checks the room, asks for camera and microphone where the host goes on air
 * (refused, it asks whether to open the settings), and leads to set-up, broadcast or playback
 * through the first commit's LiveNavigationHandler. Its effects enter the room
 * (handleActivityRefEffect) or show the first commit's dialogs (showAccessDialog) through
 * [accessChecker].
 */
@Composable
fun LiveAccessRoute(
    session: LiveParam,
    accessChecker: DialogController,
    activity: Activity,
    navController: NavHostController,
    onNavigate: (String) -> Unit,
) {
    val viewModel = hiltViewModel<AccessViewModel>(activity as ComponentActivity)
    val keyPrimary = LocalAppColors.current.primary
    val scope = rememberCoroutineScope()
    val navigation = remember(activity, navController) { LiveNavigationHandler(activity, navController) }
    // With camera and microphone held the host goes on to set-up, or to the broadcast of the
    // room checked; the first commit's handler asks again after the fan granted them.
    val permissions = rememberRuntimePermissionCallBacks(
        session,
        onGranted = { navigation(if (session is FromCreate) ResetAction else ToBroadcast(viewModel.state.value.channelAndLiveRoomId)) },
        onDenied = { viewModel.sendAction(RefreshAction) },
    )
    AccessRoute(
        viewModel = viewModel,
        state = session,
        permissionManager = permissions,
        navigation = navigation,
        showDialog = { effect ->
            scope.launch {
                when (effect) {
                    is Enter -> handleActivityRefEffect(effect, permissions, viewModel)
                    is AccessIntent -> showAccessDialog(effect, accessChecker::show, viewModel, activity, keyPrimary)
                }
            }
        },
    )
}

/**
 * The host's set-up for a new room: the first commit's SetUpScreen over the activity's
 * SetUpViewModel, started from [session]'s profile and the targets the host may reach; the made
 * room goes on to its broadcast, closing leaves the activity, and a room that can't be made shows
 * the screen's error dialogs, drawn here.
 */
@Composable
fun LiveSetupRoute(
    session: LiveParam,
    activity: Activity,
    navController: NavHostController,
    onNavigate: (String) -> Unit,
) {
    val create = session as? FromCreate ?: return
    val dialogs = remember { DialogController() }
    SetUpScreen(
        viewModel = hiltViewModel<SetUpViewModel>(activity as ComponentActivity),
        channelId = create.channelId,
        profileUrl = create.profileUrl,
        nickname = create.nickname,
        hasMembership = create.hasMembership,
        hasMessage = create.hasMessage,
        targets = create.liveAccessible,
        liveId = create.groupProfileArtiId,
        navigation = remember(activity, navController) { SetupNavigationHandler(activity, navController) },
        showDialog = dialogs::show,
    )
    FrommDialog(dialogs)
}

/**
 * The host's broadcast over the activity's BroadcastViewModel: the first commit's
 * InitBroadcastComposeEffects launches the room of the route's channelId and liveRoomId and hands
 * its effects on (the room's events to handleBroadcastAction, the message sheet, the overlay
 * dialogs, the dialogs of its commands through handleBroadcastCommand), InitEventSender sends the
 * app's going to the background and coming back, and IntentSender the screen's intents. The screen
 * itself is plain (the first commit's broadcast screen body exists nowhere): the camera's preview,
 * the chat, go live, end, freezing the chat and the host's options. [broadcastController] holds the
 * stream, stopped when the host leaves the route.
 */
@Composable
fun LiveBroadcastRoute(
    broadcastController: BroadcastHandler,
    activity: Activity,
    onNavigate: (String) -> Unit,
    onMessage: (String) -> Unit,
) {
    val viewModel = hiltViewModel<BroadcastViewModel>(activity as ComponentActivity)
    val state by viewModel.state.collectAsState()
    // Inside a destination the view model store owner is its back stack entry, which holds the route's ids.
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    val listState = rememberLazyListState()
    val dialogState = remember { mutableStateOf<BroadcastDialog?>(null) }
    val dialogs = remember { DialogController() }
    val chatSheet = rememberBottomSheetController()
    val scope = rememberCoroutineScope()
    val onIntent = IntentSender(viewModel)
    InitEventSender(viewModel)
    InitBroadcastComposeEffects(
        viewModel = viewModel,
        onNavigation = { if (it == BroadcastEffect.Finish) activity.finish() },
        onEffect = { effect ->
            when (effect) {
                is BroadcastCommand -> handleBroadcastCommand(effect, viewModel, viewModel.viewState, dialogs::show)
                BroadcastEffect.SendMessageFailed -> onMessage(activity.getString(R.string.live_stream_error))
            }
        },
        onSessionExpired = { activity.finish() },
        channelAndLiveRoomId = Pair(arguments?.getString("channelId").orEmpty(), arguments?.getString("liveRoomId").orEmpty()),
        context = activity,
        listState = listState,
        liveUtils = broadcastController.cameraController,
        dialogState = dialogState,
        focusManager = LocalFocusManager.current,
        chatSheetState = chatSheet,
        qualitySheetState = rememberBottomSheetController(),
        snackbarState = remember { SnackbarHostState() },
    )
    DisposableEffect(broadcastController) {
        onDispose { broadcastController.stop() }
    }
    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        // The room's chat over the camera's preview.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // The camera's preview, as the first commit's CameraPreview draws it: the stream going live publishes from it.
            broadcastController.cameraController.Preview(
                modifier = Modifier.fillMaxSize(),
                facing = if (state.mediaOption.facingFront) CameraController.Facing.FRONT else CameraController.Facing.BACK,
                cameraState = if (state.mediaOption.cameraOn) CameraController.CameraState.ON else CameraController.CameraState.OFF,
                streamProfile = state.streamProfile,
                micMuted = !state.mediaOption.micOn,
                onConnectionError = { onMessage(activity.getString(R.string.live_stream_error)) },
                onCameraError = { onMessage(activity.getString(R.string.live_stream_error)) },
            )
            // The room's chat: the first commit's ChatView, which follows new messages while the host
            // is at the end of the list and reports scrolling away from it.
            ChatView(
                modifier = Modifier.align(Alignment.BottomCenter),
                lazyListState = listState,
                hostId = state.liveRoom.host.userId,
                showTyping = true,
                showHeader = state.showChatView,
                showAvatar = state.isFreezeOn,
                isLive = state.viewType == BroadcastState.ViewType.ON_AIR,
                chatViewSize = state.chatViewSize,
                messages = state.messages,
                onLongClickMessage = { onIntent(BroadcastOnLongClickMessage(it)) },
                onScrollChanged = { onIntent(BroadcastOnScrollChanged(it)) },
            )
        }
        Text(state.liveRoom.roomInfo.title, color = Color.White)
        Row {
            when (state.viewType) {
                BroadcastState.ViewType.START -> Button(onClick = { onIntent(BroadcastIntent.StartClicked) }) { Text(stringResource(R.string.live_broadcast_start)) }
                BroadcastState.ViewType.CONTINUE -> Button(onClick = { onIntent(BroadcastIntent.ResumeClicked) }) { Text(stringResource(R.string.live_broadcast_start)) }
                BroadcastState.ViewType.ON_AIR, BroadcastState.ViewType.ENDED -> Button(onClick = { onIntent(BroadcastIntent.CloseClicked) }) { Text(stringResource(R.string.live_broadcast_end)) }
                BroadcastState.ViewType.NONE -> Unit
            }
            Button(onClick = { onIntent(BroadcastIntent.ChatBlockClicked) }) {
                Text(stringResource(if (state.isFreezeOn) R.string.live_chat_unfreeze else R.string.live_chat_freeze))
            }
        }
        // The host's options, as the first commit's option list offers them: microphone, camera, its facing.
        Row {
            TextButton(onClick = { onIntent(OnClickAudio.instance) }) { Text(stringResource(if (state.mediaOption.micOn) R.string.live_mic_off else R.string.live_mic_on)) }
            TextButton(onClick = { onIntent(BroadcastIntent.EditBirthdayState) }) { Text(stringResource(if (state.mediaOption.cameraOn) R.string.live_camera_off else R.string.live_camera_on)) }
            TextButton(onClick = { onIntent(BroadcastIntent.ActivityRefEffect) }, enabled = state.mediaOption.cameraOn) { Text(stringResource(R.string.live_camera_switch)) }
        }
        Row {
            TextButton(onClick = { onIntent(BroadcastIntent.OnClickVideoQualitySetting) }) { Text(stringResource(R.string.video_quality_title)) }
            TextButton(onClick = { onIntent(BroadcastIntent.OnClickChatSizeSetting) }) { Text(stringResource(R.string.title_chat_size)) }
        }
        LiveChat(
            input = state.inputTextAndCursor.first,
            onInput = { onIntent(BroadcastOnInputMessageChanged(Triple(it, it.length, it.length))) },
            onSend = { onIntent(BroadcastOnClickSendMessage(state.inputTextAndCursor.first)) },
        )
    }
    dialogState.value?.invoke { dialogState.value = null }
    FrommDialog(dialogs)
    // The message sheet: each choice acts on the selected message as the first commit's intents do
    // (report asks for its dialog first).
    DefaultBottomSheet(bottomSheetController = chatSheet, onDismiss = { scope.launch { chatSheet.hide() } }) {
        listOf(
            R.string.live_copy to BroadcastIntent.ChatMessageState,
            R.string.deletionBtn to BroadcastIntent.CallbackHolder,
            R.string.live_mute_user to BroadcastIntent.OnClickMuteUser,
            R.string.block_dialog_block to BroadcastIntent.BaseViewModel,
            R.string.ReportLabel to BroadcastIntent.AppComponent,
        ).forEach { (label, intent) ->
            TextButton(onClick = { scope.launch { chatSheet.hide() }; onIntent(intent) }) { Text(stringResource(label)) }
        }
    }
}

/**
 * A fan's playback: the first commit's PlaybackScreen over the activity's PlaybackViewModel enters
 * the room of the route's channelId and liveRoomId, plays it in the Brightcove player and shows its
 * chat; leaving the room finishes the activity, and what failed shows as a snack bar through
 * [onMessage].
 */
@Composable
fun LivePlaybackRoute(
    playbackController: PipListenerList,
    playbackConfig: LazyViewModelStore,
    activity: Activity,
    onMessage: (String) -> Unit,
    onNavigate: (String) -> Unit,
) {
    // Inside a destination the view model store owner is its back stack entry, which holds the route's ids.
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    val player = remember { LivePlaybackController() }
    PlaybackScreen(
        viewModel = hiltViewModel<PlaybackViewModel>(activity as ComponentActivity),
        pair = Pair(arguments?.getString("channelId").orEmpty(), arguments?.getString("liveRoomId").orEmpty()),
        playerViewController = player,
        pipChangeObserver = playbackController,
        navigation = { activity.finish() },
        showDialog = {},
        showSnackBar = { onMessage(it.message) },
    )
}

/** A text input under the room's chat, with a send button and [actions]. */
@Composable
private fun LiveChat(
    input: String,
    onInput: (String) -> Unit,
    onSend: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextField(
            value = input,
            onValueChange = onInput,
            placeholder = { Text(stringResource(R.string.live_chat_hint)) },
            modifier = Modifier.weight(1f),
        )
        Button(onClick = onSend) { Text(stringResource(R.string.live_chat_send)) }
        actions()
    }
}
