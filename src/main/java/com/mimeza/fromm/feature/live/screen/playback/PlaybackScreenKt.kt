/*
 * Builds the live playback screen. PlaybackScreen collects PlaybackViewModel's UI state, routes
 * lifecycle, picture-in-picture and back-press events to the view model and player controller, and
 * passes the current state to PlaybackView for drawing. PlaybackView keeps only a local
 * message-list toggle. It turns the state's view type, guest level, freeze and mute flags into
 * which background, header, option buttons, chat list, heart animation and input appear, and
 * reports taps upward as PlaybackAction values through onNavigate. The two bottom sheets and the
 * loading overlay are driven from the same state in PlaybackScreen, and resolveViewType is a pure
 * helper for forcing the ENDED view type.
 */
package com.mimeza.fromm.feature.live.screen.playback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mimeza.fromm.common.compose.components.bottomsheet.rememberBottomSheetController
import com.mimeza.fromm.domain.live.models.Guest
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.feature.live.R
import com.mimeza.fromm.feature.live.component.ChatSettingBottomSheet
import com.mimeza.fromm.feature.live.component.HeaderType
import com.mimeza.fromm.feature.live.component.ReactionAnimationView as HeartAnimation
import com.mimeza.fromm.feature.live.component.HiddenUiOverlay
import com.mimeza.fromm.feature.live.component.LiveChatInput
import com.mimeza.fromm.feature.live.component.LiveChatList
import com.mimeza.fromm.feature.live.component.LiveHeader
import com.mimeza.fromm.feature.live.component.LiveOptionButtons
import com.mimeza.fromm.feature.live.component.PlayerView as LivePlayer
import com.mimeza.fromm.feature.live.component.LiveStatus
import com.mimeza.fromm.feature.live.component.MessageManageBottomSheet
import com.mimeza.fromm.feature.live.component.MessageManageLevel
import com.mimeza.fromm.feature.live.component.OptionType
import com.mimeza.fromm.feature.live.component.WaitingView
import com.mimeza.fromm.feature.live.utils.LiveStateListener
import ui.noRippleClickable
import pip.PipChangeObserver
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading

/**
 * Screen entry point; the view model comes from Hilt unless a caller passes one. pair, navigation,
 * showDialog and showSnackBar are only forwarded to handlePlaybackSideEffects, so this function
 * never calls them itself.
 */
@Composable
fun PlaybackScreen(
    viewModel: PlaybackViewModel = hiltViewModel(),
    pair: Pair<*, *>?,
    playerViewController: LiveStateListener,
    pipChangeObserver: PipChangeObserver,
    navigation: (LiveNavActions) -> Unit,
    showDialog: (TempDialogState?) -> Unit,
    showSnackBar: (PrettySnacks) -> Unit
) {
    val context = LocalContext.current
    // Collected whatever the lifecycle's state, so state keeps updating off screen (in
    // picture-in-picture). The lifecycle library's repeatOnLifecycle never starts for DESTROYED,
    // so the state is collected without it.
    val stateFlow = viewModel.uiState.collectAsState()
    // Created here rather than inside PlaybackView so handlePlaybackSideEffects and the chat list
    // receive the same scroll state instance.
    val liveListViewState = rememberLazyListState()
    // The composition result's value stays null until the raw resource has loaded, which is why
    // PlaybackView accepts a nullable LottieComposition.
    val lottieValue = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_heart))
    // The ArrayList itself is rebuilt on every recomposition, but each rememberLottieAnimatable
    // call keeps its instance at its call position. The five animatables therefore persist, and
    // the count must stay fixed so those positions do not shift.
    val lottieList = ArrayList<LottieAnimatable>(5).apply {
        repeat(5) { add(rememberLottieAnimatable()) }
    }
    val focusManager = LocalFocusManager.current
    // Both sheet controllers are shared between the side-effect handler, the back handler and the
    // sheets below, so showing or hiding a sheet anywhere is seen everywhere.
    val userEditController = rememberBottomSheetController()
    val recordEditController = rememberBottomSheetController()

    // handlePlaybackSideEffects receives the same list state, controllers, focus manager and
    // animatables that the UI uses, so whatever it does to them is what the chat list, sheets and
    // heart animation show.
    LifecycleObserverEffect(
        onCreate = { owner ->
            handlePlaybackSideEffects(
                owner,
                viewModel,
                navigation,
                playerViewController,
                pair,
                liveListViewState,
                context,
                stateFlow,
                showDialog,
                showSnackBar,
                userEditController,
                recordEditController,
                focusManager,
                lottieList,
                lottieValue
            )
        },
        onStart = { viewModel.onStart() },
        onResume = { playerViewController.resume() },
        onDestroy = { playerViewController.release() }
    )

    // Keyed on the observer, so passing a different one removes the old listener and registers a
    // new one. The same lambda instance is used for add and remove so the removal matches.
    DisposableEffect(pipChangeObserver) {
        val listener: (Boolean) -> Unit = { isInPip -> viewModel.onPipModeChanged(isInPip) }
        pipChangeObserver.addListener(listener)
        onDispose { pipChangeObserver.removeListener(listener) }
    }

    val sheetScope = rememberCoroutineScope()
    // Back closes the record sheet first, then the user sheet, and only reaches the view model
    // when neither is visible; hiding is suspending, so it runs in a remembered scope.
    BackHandler {
        when {
            recordEditController.isVisible -> sheetScope.launch { recordEditController.hide() }
            userEditController.isVisible -> sheetScope.launch { userEditController.hide() }
            else -> viewModel.onBackPressed()
        }
    }

    // Every action raised inside PlaybackView is sent straight to viewModel.onAction.
    PlaybackView(
        stateFlow.value,
        playerViewController,
        liveListViewState,
        lottieValue.value,
        focusManager,
        lottieList,
        onNavigate = { viewModel.onAction(it) }
    )

    // senderId is null whenever no message is selected, which forces the minimal sheet level
    // below.
    val guestLevel = stateFlow.value.liveInfo.guest.level
    val guestId = stateFlow.value.liveInfo.guest.id
    val artiId = stateFlow.value.liveInfo.arti.id
    val senderId = stateFlow.value.selectedMessage?.userId

    // Actions the message sheet offers depend on the viewer's level and on who wrote the selected message
    val messageManageLevel = if (senderId == null) {
        // With no selected message there is nothing to manage beyond the smallest action set.
        MessageManageLevel.MINIMUM
    } else {
        // The sender is compared with the viewer's own id before the arti's id, so a viewer who is
        // the arti always lands on the first branch. Example: a SUPER_MANAGER gets MINIMUM for
        // their own message, MANAGER for the arti's and MASTER for anyone else's; FAN, ARTI and
        // MANAGER viewers get GUEST only for third users.
        when (guestLevel) {
            Guest.Level.FAN, Guest.Level.ARTI -> when (senderId) {
                guestId -> MessageManageLevel.MINIMUM
                artiId -> MessageManageLevel.MINIMUM
                else -> MessageManageLevel.GUEST
            }

            Guest.Level.MANAGER -> when (senderId) {
                guestId -> MessageManageLevel.MINIMUM
                artiId -> MessageManageLevel.MINIMUM
                else -> MessageManageLevel.GUEST
            }

            Guest.Level.SUPER_MANAGER -> when (senderId) {
                guestId -> MessageManageLevel.MINIMUM
                artiId -> MessageManageLevel.MANAGER
                else -> MessageManageLevel.MASTER
            }
        }
    }

    // Each sheet button maps to one view model call; dismissing the sheet is reported separately
    // through onDismissMessageManage.
    MessageManageBottomSheet(
        userEditController,
        messageManageLevel,
        { viewModel.onClickReply() },
        { viewModel.onClickCopy() },
        { viewModel.onClickReport() },
        { viewModel.onClickDelete() },
        { viewModel.onClickBlock() },
        { viewModel.onDismissMessageManage() }
    )

    // Only a SUPER_MANAGER viewer is flagged here; every other level gets false.
    ChatSettingBottomSheet(
        recordEditController,
        stateFlow.value.chatViewSize,
        isSuperManager = stateFlow.value.liveInfo.guest.level == Guest.Level.SUPER_MANAGER,
        onClickSmall = { viewModel.onClickChatViewSmall() },
        onClickLarge = { viewModel.onClickChatViewLarge() },
        onDismiss = { viewModel.onDismissChatSetting() }
    )

    // Shown whenever the state's loading flag is true, after the sheets have been composed.
    if (stateFlow.value.isLoading) {
        FullScreenLoading()
    }
}

/**
 * Draws the state without touching the view model. Every button and gesture becomes a
 * PlaybackAction except the message-list toggle, which stays local.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlaybackView(
    state: PlaybackState2,
    playerViewController: LiveStateListener,
    listState: LazyListState,
    lottieValue: LottieComposition?,
    focusManager: FocusManager,
    lottieList: ArrayList<LottieAnimatable>,
    onNavigate: (PlaybackAction) -> Unit
) {
    // Read through a State so the click lambdas below see the keyboard visibility at click time,
    // not at capture time.
    val keyboardVisible by rememberUpdatedState(WindowInsets.isImeVisible)
    // Local UI toggle; it survives recomposition but resets when PlaybackView leaves composition.
    var showMessageList by remember { mutableStateOf(false) }

    val isFullScreen = state.isFullScreen
    val isMuted = state.isMuted
    val isFreeze = state.isFreeze
    val isShowChat = state.isShowChat
    val viewType = state.viewType
    val liveInfo = state.liveInfo
    val isWaiting = state.isWaiting

    Box {
        // Outside full screen the player leaves 48dp free at the bottom, the same inset used by
        // the end-background image and the chat list.
        LivePlayer(
            Modifier.fillMaxSize().padding(bottom = if (isFullScreen) 0.dp else 48.dp),
            viewType,
            playerViewController
        )
        // Paints a black strip exactly as tall as the status bar inset across the top of the
        // player.
        Box(Modifier.fillMaxWidth().background(Color.Black)) {
            Spacer(Modifier.statusBarsPadding())
        }
    }

    // A tap anywhere toggles the message list, but only while the chat overlay is off and the
    // keyboard is hidden.
    Box(
        Modifier.systemBarsPadding().imePadding().fillMaxSize()
            .noRippleClickable {
                if (!state.isShowChat && !keyboardVisible) showMessageList = !showMessageList
            }
    ) {
        // Ended, banned and waiting states cover the player area with a static background using
        // the same bottom inset.
        if (viewType == PlaybackState.ViewType.ENDED || viewType == PlaybackState.ViewType.BANNED || isWaiting) {
            Image(
                painter = painterResource(R.drawable.live_end_background),
                contentDescription = "",
                modifier = Modifier.fillMaxSize().padding(bottom = if (isFullScreen) 0.dp else 48.dp),
                contentScale = ContentScale.Crop
            )
        }

        if (isWaiting) {
            // Keyed on Unit, so CheckWaiting is sent once each time the waiting branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                onNavigate(CheckWaiting)
            }
            WaitingView(isFullScreen = isFullScreen)
        }

        // While the chat overlay flag is set, single and double taps on the overlay are reported
        // as separate actions.
        if (isShowChat) {
            HiddenUiOverlay(
                false,
                Modifier.fillMaxSize(),
                { onNavigate(ClickOverlay) },
                { onNavigate(DoubleClickOverlay) }
            )
        }

        // On air has no status text; the other two view types use fixed string resources.
        val statusText = when (viewType) {
            PlaybackState.ViewType.ON_AIR -> ""
            PlaybackState.ViewType.ENDED -> stringResource(2131952259)
            PlaybackState.ViewType.BANNED -> stringResource(2131951784)
        }
        LiveStatus(
            liveInfo.arti.name,
            statusText,
            isEnded = viewType == PlaybackState.ViewType.BANNED || viewType == PlaybackState.ViewType.ENDED,
            isFullScreen = state.isFullScreen
        )

        // Header, options, chat, hearts and input exist only outside full screen.
        if (!state.isFullScreen) {
            // The overlay takes priority: with it on, the header is hidden whatever the view type;
            // ended and banned share the Close header.
            val headerType = if (isShowChat) {
                HeaderType.Hide
            } else {
                when (viewType) {
                    PlaybackState.ViewType.ON_AIR -> HeaderType.Ongoing
                    PlaybackState.ViewType.ENDED -> HeaderType.Close
                    PlaybackState.ViewType.BANNED -> HeaderType.Close
                }
            }
            LiveHeader(
                artiName = liveInfo.arti.name,
                title = liveInfo.room.title,
                category = categoryText(liveInfo.room.category),
                date = liveInfo.room.date,
                viewCount = formatCount(state.statistics.viewCount),
                headerType = headerType,
                onClickClose = { onNavigate(Close) }
            )

            // While on air, fans get STREAMING_PIP and every other level STREAMING_NORMAL; ended
            // or banned lives get no options.
            val optionType = when (viewType) {
                PlaybackState.ViewType.ON_AIR -> when (liveInfo.guest.level) {
                    Guest.Level.FAN -> OptionType.STREAMING_PIP
                    Guest.Level.ARTI, Guest.Level.MANAGER, Guest.Level.SUPER_MANAGER -> OptionType.STREAMING_NORMAL
                }

                PlaybackState.ViewType.ENDED, PlaybackState.ViewType.BANNED -> OptionType.NONE
            }
            // The third argument is true whenever the chat overlay, the keyboard or the local
            // message list is active.
            LiveOptionButtons(
                Modifier.align(Alignment.TopEnd).padding(top = 78.dp, end = 8.dp),
                optionType,
                isShowChat || keyboardVisible || showMessageList,
                onClickPip = { onNavigate(ClickPip) },
                onClickSetting = { onNavigate(ClickSetting) },
                onClickMessageList = {
                    if (!state.isShowChat && !keyboardVisible) showMessageList = !showMessageList
                }
            )

            // The fifth argument is true only on air with the overlay off and input enabled; the
            // eighth stays true only while fewer than 300 messages are held.
            LiveChatList(
                Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp),
                listState,
                liveInfo.arti.id,
                false,
                viewType == PlaybackState.ViewType.ON_AIR && !isShowChat && state.isInputEnabled,
                state.isFreeze,
                state.isMuted,
                state.messages.size < 300,
                state.chatViewSize,
                state.messages,
                { onNavigate(ClickMessage(it)) },
                { onNavigate(OnLongClickPlaybackMessage(it)) }
            )

            // The animation is active only while the chat overlay is off and draws into the shared
            // animatables.
            HeartAnimation(
                Modifier.padding(start = 8.dp, end = 8.dp, bottom = 48.dp).align(Alignment.BottomEnd),
                state.chatViewSize,
                !isShowChat,
                lottieValue,
                lottieList
            )

            // The input row exists only on air with the chat overlay off.
            if (viewType == PlaybackState.ViewType.ON_AIR && !isShowChat) {
                val guestLevel = liveInfo.guest.level
                val isFan = guestLevel == Guest.Level.FAN
                // Managers and super managers get one placeholder whatever the freeze and mute
                // flags; others get a second one only when neither flag is set, otherwise a third.
                val placeholder = when {
                    guestLevel == Guest.Level.SUPER_MANAGER -> stringResource(2131952289)
                    guestLevel == Guest.Level.MANAGER -> stringResource(2131952289)
                    !isFreeze && !isMuted -> stringResource(2131952287)
                    else -> stringResource(2131952288)
                }
                // Hearts are allowed only for FAN or ARTI viewers, and only when the chat is
                // neither frozen nor muted.
                val canSendHeart = !isFreeze && !isMuted &&
                    (guestLevel == Guest.Level.FAN || guestLevel == Guest.Level.ARTI)
                // Sending clears focus before dispatching, so the field loses focus even if
                // handling the action takes time.
                LiveChatInput(
                    Modifier.align(Alignment.BottomCenter),
                    placeholder,
                    state.inputText,
                    state.mention,
                    state.isInputEnabled,
                    canSendHeart,
                    isFan,
                    onSendMessage = { text ->
                        focusManager.clearFocus()
                        onNavigate(OnClickSendMessage(text))
                    },
                    onClickHeart = { onNavigate(ClickHeart) },
                    onClickClearMention = { onNavigate(ClearMention) },
                    onSelectMention = { id, name, extra ->
                        onNavigate(SelectMention(id, name, extra))
                    }
                )
            }
        }
    }
}

/**
 * Returns ENDED only when the live has ended and the player state is a PlaybackExtra or
 * PlaybackOptions. Otherwise the given view type passes through unchanged; for example, ENDED live
 * state with any other PlaybackStatus keeps ON_AIR.
 */
fun resolveViewType(
    viewType: PlaybackState.ViewType,
    liveState: LiveState,
    playerState: PlaybackStatus
): PlaybackState.ViewType =
    if (liveState == LiveState.ENDED && (playerState is PlaybackExtra || playerState is PlaybackOptions)) {
        PlaybackState.ViewType.ENDED
    } else {
        viewType
    }
