/*
 * Connects a chat room screen to its view model's effects and start-up actions. Calling it with a
 * coroutine scope starts separate coroutines on the main dispatcher: two filter the view model's
 * effects flow for navigation and snack bars, three more hand dialogs, intents and sheets to their
 * handlers, and the rest dispatch the room's opening actions. Each collector runs in its own
 * launch because each collect call suspends its coroutine for as long as it collects, so one
 * collector cannot hold up the next. All coroutines belong to the given scope and stop when it is
 * cancelled.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.event.ChatMessages

/**
 * Holds every callback, UI state and controller the handlers need, and is itself a function of
 * CoroutineScope, so a caller runs it like a lambda with the scope the coroutines should live in.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ArtiChatRoomEffects(
    private val viewModel: ArtiChatRoomViewModel,
    private val onNavigation: (ChatRoomNavigation) -> Unit,
    private val onSnackBar: (ArtiChatRoomEffect.SnackBar) -> Unit,
    private val bottomSheetState: ChatMessages,
    private val roomId: String,
    private val roomName: String?,
    private val roomCode: String?,
    private val tabs: List<String>?,
    private val autoJoin: Boolean,
    private val context: Context,
    private val onMediaClick: (DialogState) -> Unit,
    private val listState: LazyListState,
    private val bottomInset: Float,
    private val scrollState: Density,
    private val isEditing: Boolean,
    private val onEmoticonPick: (String) -> Unit,
    private val onBack: () -> Unit,
    private val pickerLauncher: ManagedActivityResultLauncher<*, *>,
    private val mediaController: MediaPlayerController,
    private val softwareKeyboard: SoftwareKeyboardController?,
    private val focusManager: FocusRequester,
    private val clipboardManager: Clipboard,
    private val snackbarState: State<ArtiChatRoomState>,
    private val lifecycleState: MutableIntState,
    private val bottomSheet: BottomSheetController,
    private val primaryColors: SheetState,
    private val secondaryColors: SheetState,
) : (CoroutineScope) -> Unit {
    /**
     * Every launch uses Dispatchers.Main.immediate: when invoke already runs on the main thread,
     * each coroutine starts in place until its first suspension, so the collectors above are
     * running before the start-up actions below are dispatched.
     */
    override fun invoke(scope: CoroutineScope) {

        // 네비게이션 핸들링
        scope.launch(Dispatchers.Main.immediate) {
            // ReplyEffectCollector drops every effect that is not a ChatRoomNavigation, so
            // onNavigation only ever sees navigation values.
            viewModel.effects.collect(ReplyEffectCollector { onNavigation(it) })
        }

        // SnackBar 핸들링
        scope.launch(Dispatchers.Main.immediate) {
            // Collects the same effects flow a second time; only ArtiChatRoomEffect.SnackBar
            // values reach onSnackBar.
            viewModel.effects.collect(FilteredEffectCollector { onSnackBar(it) })
        }

        scope.launch(Dispatchers.Main.immediate) {
            contextEffect(
                viewModel = viewModel,
                context = context,
                onMediaClick = onMediaClick
            )
        }

        scope.launch(Dispatchers.Main.immediate) {
            // stateEffect also receives scope so it can start the live-message scroll in a sibling
            // coroutine before it suspends on intents.
            stateEffect(
                viewModel = viewModel,
                listState = listState,
                bottomInset = bottomInset,
                scrollState = scrollState,
                isEditing = isEditing,
                scope = scope,
                bottomSheetState = bottomSheetState,
                onEmoticonPick = onEmoticonPick,
                onBack = onBack,
                pickerLauncher = pickerLauncher,
                mediaController = mediaController,
                clipboardManager = clipboardManager,
                focusManager = focusManager,
                softwareKeyboard = softwareKeyboard,
                snackbarState = snackbarState,
                lifecycleState = lifecycleState
            )
        }

        scope.launch(Dispatchers.Main.immediate) {
            bottomSheetEffect(
                viewModel = viewModel,
                bottomSheet = bottomSheet,
                primaryColors = primaryColors,
                secondaryColors = secondaryColors
            )
        }

        // 뷰모델 콜백 연결: the upload manager hands its picks to the callback PickMedia gives it
        // (handleChatRoomIntent), so it holds no handler of its own.

        val initRoom = OnLaunch(roomId, roomName ?: roomId)
        // The room name falls back to roomId when roomName is null; for example roomId "abc" with
        // no name gives OnLaunch("abc", "abc").
        scope.launch(Dispatchers.Main.immediate) {
            InitRoomLaunch(viewModel, initRoom).dispatchAction()
        }

        // roomCode and tabs may both be null and are passed into OnMediaSelectedToUpload
        // unchanged.
        val initRoomCode = OnMediaSelectedToUpload(roomCode, tabs)
        scope.launch(Dispatchers.Main.immediate) {
            InitRoomCodeLaunch(viewModel, initRoomCode).dispatchAction()
        }

        // autoJoin이 true일 때만 실행
        if (autoJoin) {
            scope.launch(Dispatchers.Main.immediate) {
                AutoJoinLaunch(viewModel, AutoJoin).dispatchAction()
            }
        }
    }

    /** The room's dialogs (ToastState), each shown once through showChatRoomDialog. */
    private suspend fun contextEffect(viewModel: ArtiChatRoomViewModel, context: Context, onMediaClick: (DialogState) -> Unit) =
        ToastStateLaunch(viewModel) { showChatRoomDialog(context, onMediaClick, viewModel, it as ToastState) }.collectEffects()

    /**
     * The room's intents (handleChatRoomIntent: the list, gallery, recorder, player, keyboard and
     * clipboard) and, in its own coroutine of [scope], a live reply while the list shows the newest.
     */
    private suspend fun stateEffect(
        viewModel: ArtiChatRoomViewModel, listState: LazyListState, bottomInset: Float, scrollState: Density, isEditing: Boolean,
        scope: CoroutineScope, bottomSheetState: ChatMessages, onEmoticonPick: (String) -> Unit, onBack: () -> Unit,
        pickerLauncher: ManagedActivityResultLauncher<*, *>, mediaController: MediaPlayerController, clipboardManager: Clipboard,
        focusManager: FocusRequester, softwareKeyboard: SoftwareKeyboardController?, snackbarState: State<ArtiChatRoomState>,
        lifecycleState: MutableIntState,
    ) {
        // Runs in its own coroutine because collectEffects below suspends; on each new live
        // message it jumps to item 0 only if the first visible item is already 0, so a user whose
        // first visible index is 12 stays where they are.
        scope.launch(Dispatchers.Main.immediate) { NewLiveMessageLaunch(viewModel) { if (listState.firstVisibleItemIndex == 0) listState.requestScrollToItem(0, 0) }.collectEffects() }
        // The picker launcher picks media; the app holds no recorder, so no permission is asked for.
        ChatRoomIntentLaunch(viewModel) {
            // Each intent is handed over with the list, media player, keyboard, focus, clipboard
            // and state holders, so handleChatRoomIntent can act on any of them.
            handleChatRoomIntent(it as ChatRoomIntent, listState, bottomInset, scrollState, isEditing, bottomSheetState, onEmoticonPick, onBack,
                null, mediaController, softwareKeyboard, focusManager, clipboardManager, snackbarState, lifecycleState, viewModel)
        }.collectEffects()
    }

    /** The room's sheets (handleChatRoomEffect): the recorder, the mention and the emoticon onboarding. */
    private suspend fun bottomSheetEffect(viewModel: ArtiChatRoomViewModel, bottomSheet: BottomSheetController, primaryColors: SheetState, secondaryColors: SheetState) =
        ChatRoomEffectLaunch(viewModel) { handleChatRoomEffect(it, bottomSheet, primaryColors, secondaryColors) }.collectEffects()
}
