package com.mimeza.fromm.feature.live.screen.playback

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.core.architecture.mvi.effect
import com.mimeza.fromm.domain.live.models.Guest
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.feature.live.component.ChatViewSize
import com.mimeza.fromm.feature.live.utils.LiveEvent
import com.mimeza.fromm.feature.live.utils.LiveStateListener
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.sample
import live.player.LivePlaybackController
import live.room.model.Message

// What the first commit's PlaybackScreen (PlaybackScreenKt.kt) calls that this version holds
// nowhere, written plainly from its calls over this version's view model and effects.

/**
 * The playback state under the names the first commit's PlaybackScreen reads (its PlaybackState2),
 * over this version's [PlaybackState]: [mention] is the message a reply answers.
 */
class PlaybackState2(private val state: PlaybackState, val mention: Message?) {
    class LiveInfo(val guest: GuestInfo, val arti: Arti, val room: Room)
    class GuestInfo(val level: Guest.Level, val id: String)
    class Arti(val id: String, val name: String)
    class Room(val title: String, val category: List<String>, val date: Date)
    class Statistics(val viewCount: Int)

    val liveInfo: LiveInfo
        get() = state.liveRoom.let {
            LiveInfo(
                GuestInfo(it.guest.level, it.guest.userId),
                Arti(it.host.userId, it.host.nickname),
                Room(it.roomInfo.title, it.roomInfo.targets, it.roomInfo.startedAt),
            )
        }
    val viewType get() = state.viewType
    val selectedMessage get() = state.selectedMessage
    val chatViewSize: ChatViewSize get() = state.chatViewSize
    val messages get() = state.messages
    val isLoading get() = state.showLoadingSpinner
    val isFullScreen get() = state.pipMode
    val isMuted get() = state.isMuted
    val isFreeze get() = state.isFreezeOn
    /** The screen's chat and controls are hidden (a tap on the overlay brings them back). */
    val isShowChat get() = !state.showChatView

    /** The host's stream dropped while the room stays open: the screen waits for it. */
    val isWaiting get() = state.viewType == PlaybackState.ViewType.ON_AIR && state.liveState == LiveState.DISCONNECTED
    val isInputEnabled get() = true
    val inputText get() = state.inputTextAndCursor.first
    val statistics get() = Statistics(state.liveMeta.participants)
}

/** The player's states as the screen's resolveViewType takes them. */
typealias PlaybackStatus = PlayerState
typealias PlaybackExtra = Stopped
typealias PlaybackOptions = Failed

/** Where the screen leads: leaving the live. */
sealed interface LiveNavActions {
    data object Finish : LiveNavActions
}

typealias TempDialogState = DialogState
typealias PrettySnacks = FrommSnackBarData

// The screen's actions this version's PlaybackAction lacks.
data object CheckWaiting : PlaybackAction
data object ClickOverlay : PlaybackAction
data object DoubleClickOverlay : PlaybackAction
data object Close : PlaybackAction
data object ClickSetting : PlaybackAction
data class ClickMessage(val message: Message) : PlaybackAction
data object ClearMention : PlaybackAction
data class SelectMention(val id: String, val name: String, val extra: String) : PlaybackAction

// The player events and actions of PlaybackEventHandler that this version's player emits none of.
object PlayerAttached : LiveEvent()
object PlayerDetached : LiveEvent()
data object ActivityTransitions : PlaybackAction
data object OnPlayerDetached : PlaybackAction
data object ArtiChatRoomEvent : PlaybackAction

/** The requests HandleBottomSheetAction answers: the setting sheet and the message sheet open and close. */
sealed interface SheetActionRequest : PlaybackEffect.BottomSheet
data object SettingSheetRequest : SheetActionRequest
data object MessageManageSheetRequest : SheetActionRequest
data object OnboardingSheetRequest : SheetActionRequest
data object SettingSheetDismissRequest : SheetActionRequest

/** The room's audiences, as the header names its category. */
fun categoryText(category: List<String>): String = category.joinToString(", ")

/** A viewer count as the header shows it: 1.2K from a thousand on. */
fun formatCount(count: Int): String = if (count < 1000) count.toString() else "%.1fK".format(count / 1000f)

/** Resumes a loaded video that is not playing (the first commit's PlaybackLifecycleHandler, kind 1). */
fun LiveStateListener.resume() = PlaybackLifecycleHandler(this, 1)(CoroutineScope(kotlin.coroutines.EmptyCoroutineContext))

/** The screen's lifecycle callbacks: [onCreate] gets a scope that lives while the screen does. */
@Composable
fun LifecycleObserverEffect(
    onCreate: (CoroutineScope) -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onDestroy: () -> Unit = {},
) = ComposableLifecycle(
    onCreate = { onCreate(this) },
    onStart = { onStart() },
    onResume = { onResume() },
    onDestroy = { onDestroy() },
)

/**
 * The screen's effects, started once it is created: the first commit's PlaybackScreenLaunchedEffects
 * collects them by family, hooks the player up and enters the room of [pair]. Leaving the room goes to
 * [navigation]; a snack bar through showPlaybackSnackBar to [showSnackBar], the view model's
 * forbidden-word notice (StreamStoppedSnackBar) naming the word, and the dialogs this version draws
 * none of as its error.
 */
@Suppress("LongParameterList")
fun handlePlaybackSideEffects(
    scope: CoroutineScope,
    viewModel: PlaybackViewModel,
    navigation: (LiveNavActions) -> Unit,
    playerViewController: LiveStateListener,
    pair: Pair<*, *>?,
    listState: LazyListState,
    context: Context,
    stateFlow: State<PlaybackState2>,
    showDialog: (TempDialogState?) -> Unit,
    showSnackBar: (PrettySnacks) -> Unit,
    userEditController: BottomSheetController,
    recordEditController: BottomSheetController,
    focusManager: FocusManager,
    lottieList: ArrayList<LottieAnimatable>,
    lottieValue: LottieCompositionResult,
) {
    // The room's live state, as handlePlaybackEffects hands it on: the view model reads it again, as
    // the waiting view's CheckWaiting does, and the view follows it (the ended view when it ended).
    scope.effect<ProfileEffect>(viewModel) { viewModel.action(CheckWaiting) }
    PlaybackScreenLaunchedEffects(
    viewModel, { navigation(LiveNavActions.Finish) }, playerViewController,
    Pair(pair?.first as? String ?: "", pair?.second as? String ?: ""), listState, context, mutableStateOf(false),
    onShowSheet = { effect ->
        when (effect) {
            StreamStoppedSnackBar -> showSnackBar(PrettySnacks(context.getString(R.string.live_chat_forbidden_word, viewModel.state.value.forbiddenWord)))
            is SnackBarRequest -> scope.launch { showPlaybackSnackBar(effect, context, showSnackBar) }
            else -> showSnackBar(PrettySnacks(context.getString(R.string.live_stream_error)))
        }
    },
    onClose = { navigation(LiveNavActions.Finish) },
    userEditController, recordEditController, focusManager, lottieList, lottieValue,
    )(scope)
}

// What PlaybackScreenLaunchedEffects calls that existed nowhere, written from it.

/**
 * The player and chat effects: the first commit's handlePlaybackEffects over the view model's state,
 * each in its own coroutine, so that a scroll the chat list cancels (it scrolls to a new message
 * itself) ends that effect alone and no later one waits on an animation.
 */
internal fun CoroutineScope.handlePlayerEffect(
    effect: PlaybackEffect.Player,
    viewModel: PlaybackViewModel,
    listState: LazyListState,
    liveStateListener: LiveStateListener,
    context: Context,
    focusState: MutableState<Boolean>,
) = launch { handlePlaybackEffects(effect as DialogEvent, viewModel, listState, liveStateListener, context, object : State<PlaybackState> { override val value get() = viewModel.state.value }) }

/** A snack bar or dialog the screen shows, handed to [onShowSheet]. */
internal fun handleShowSheetEffect(effect: PlaybackEffect.ShowSheet, onShowSheet: (PlaybackEffect.ShowSheet) -> Unit, viewModel: PlaybackViewModel, focusState: MutableState<Boolean>) =
    onShowSheet(effect)

/** Closing the screen goes to [onClose]; this version's view model asks for it through its navigation. */
internal fun handleCloseEffect(effect: PlaybackEffect.Close, context: Context, onClose: (Context) -> Unit) = onClose(context)

/** The sheets open and close through handleBottomSheetAction, in their own coroutine so that an animation holds no other effect. */
internal fun CoroutineScope.handleBottomSheetEffect(effect: PlaybackEffect.BottomSheet, chatSheet: BottomSheetController, infoSheet: BottomSheetController, focusManager: FocusManager) =
    launch { handleBottomSheetAction(effect as SheetActionRequest, chatSheet, infoSheet, focusManager) }

/** A heart reaction starts one of the screen's heart animations. */
internal suspend fun handleMessagesEffect(effect: PlaybackEffect.Sampled, viewModel: PlaybackViewModel, hearts: ArrayList<LottieAnimatable>, scope: CoroutineScope, lottieComposition: LottieCompositionResult) =
    startLottieAnimations(viewModel, hearts, scope, lottieComposition)

/** The slower sampled effects; this version's view model polls nothing through them. */
internal fun handlePollingEffect(effect: PlaybackEffect.Sampled, viewModel: PlaybackViewModel) = Unit

/** Collects [viewModel]'s sampled effects in this scope, the latest of each [periodMillis] handed to [block]. */
@OptIn(FlowPreview::class)
internal fun CoroutineScope.sampledEffect(viewModel: PlaybackViewModel, periodMillis: Long, block: suspend (PlaybackEffect.Sampled) -> Unit) =
    launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.filterIsInstance<PlaybackEffect.Sampled>().sample(periodMillis).collect(block) }
