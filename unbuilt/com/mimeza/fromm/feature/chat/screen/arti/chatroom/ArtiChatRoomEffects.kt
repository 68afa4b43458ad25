package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import android.content.Context
import android.net.Uri
import app.chat.message.EmoticonItem
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scroll.ScrollController
import app.compose.lambda2.TabType
import app.analytics.event.ChatMessages

/**
 * Starts the effect collectors and sends the start-up intents into the given scope. Each call
 * launches fresh coroutines, so calling it twice collects effects twice and repeats every intent.
 */
class ArtiChatRoomEffects(
    private val viewModel: ArtiChatRoomViewModel,
    private val onNavigation: (ArtiChatRoomEffect.Navigation) -> Unit,
    private val onSnackBar: (ArtiChatRoomEffect.SnackBar) -> Unit,
    private val bottomSheetState: ChatMessages,
    private val roomId: String,
    private val roomName: String,
    private val roomCode: String,
    private val tabs: List<TabType>,
    private val autoJoin: Boolean,
    private val context: Context,
    private val onMediaClick: (Uri?) -> Unit,
    private val listState: androidx.compose.foundation.lazy.o_2,
    private val bottomInset: Float,
    private val scrollState: ScrollController,
    private val isEditing: Boolean,
    private val onEmoticonPick: (EmoticonItem) -> Unit,
    private val onBack: () -> Unit,
    private val pickerLauncher: androidx.activity.compose.h_2,
    private val mediaController: MediaPlayerController,
    private val clipboardManager: androidx.compose.ui.platform.M0_2,
    private val focusManager: androidx.compose.ui.focus.m_2,
    private val softwareKeyboard: androidx.compose.ui.platform.c0_2?,
    private val snackbarState: androidx.compose.runtime.Z_2,
    private val lifecycleState: androidx.compose.runtime.X_2,
    private val bottomSheet: BottomSheetController,
    private val primaryColors: androidx.compose.material3.b0_2,
    private val secondaryColors: androidx.compose.material3.b0_2,
) : (CoroutineScope) -> Unit {
    /**
     * On the main thread, each launch block runs at once up to its first suspension instead of
     * being dispatched later.
     */
    override fun invoke(scope: CoroutineScope) {

        // 네비게이션 핸들링
        scope.launch(Dispatchers.Main.immediate) {
            // Only Navigation effects reach onNavigation, and every other value is dropped here.
            viewModel.effect.collect(ReplyEffectCollector { onNavigation(it) })
        }

        // SnackBar 핸들링
        scope.launch(Dispatchers.Main.immediate) {
            // Only SnackBar effects reach onSnackBar, and every other value is dropped here.
            viewModel.effect.collect(FilteredEffectCollector { onSnackBar(it) })
        }

        scope.launch(Dispatchers.Main.immediate) {
            contextEffect(
                viewModel = viewModel,
                context = context,
                onMediaClick = onMediaClick
            )
        }

        scope.launch(Dispatchers.Main.immediate) {
            // This block also gets the outer scope, not just the coroutine it runs in.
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

        // 뷰모델 콜백 연결
        bottomSheetState.handler.callback = ViewModelCallback(viewModel, 5)

        // Intents are launched as InitRoom, then InitRoomCode, then AutoJoin, and on the main
        // thread they start in that order.
        val initRoom = InitRoom(roomId, roomName)
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.onIntent(initRoom)
        }

        val initRoomCode = InitRoomCode(roomCode, tabs)
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.onIntent(initRoomCode)
        }

        // autoJoin이 true일 때만 실행
        if (autoJoin) {
            // AutoJoin is sent only when autoJoin is true, after both init intents are launched.
            scope.launch(Dispatchers.Main.immediate) {
                viewModel.onIntent(AutoJoin)
            }
        }
    }
}
