/*
 * Connects the chat room view model to the screen. For each kind of effect, invoke starts a
 * coroutine that filters viewModel.flow by type and passes matching items to a callback, the
 * snackbar state, the list state or the clipboard. All of these coroutines run on
 * Dispatchers.Main.immediate in the caller's scope, so they end when that scope is cancelled.
 * After starting the collectors, invoke dispatches the launch action. It dispatches the first full
 * load only when isFirstLaunch is true.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.activity.compose.h_2
import androidx.compose.foundation.lazy.o_2
import androidx.compose.material3.b0_2
import androidx.compose.ui.platform.M0_2
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.text.AnnotatedString
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import message.ChatMessage

class FanChatRoomEffectHandler(
  val viewModel: FanChatRoomViewModel,
  val onNavigation: (FanChatRoomEffect.Navigation) -> Unit,
  val onSnackBar: (FanChatRoomEffect.SnackBar) -> Unit,
  val onPlatform: (FanChatRoomEffect.Platform) -> Unit,
  val hostChatRoomId: String?,
  val chatRoomId: String?,
  val isFirstLaunch: Boolean,
  val snackBarState: b0_2,
  val onRetry: (ChatMessage) -> Unit,
  val listState: o_2,
  val listSpacing: Float,
  val mediaPlayer: DownloadHelper,
  val backDispatcher: h_2,
  val mediaController: MediaPlayerController,
  val clipboard: c0_2,
  val focusManager: M0_2,
) : (CoroutineScope) -> Unit {
  override fun invoke(scope: CoroutineScope) {
    scope.launch(Dispatchers.Main.immediate) {
      viewModel.flow.filterIsInstance<FanChatRoomEffect.Navigation>().collect { onNavigation(it) }
    }
    scope.launch(Dispatchers.Main.immediate) {
      viewModel.flow.filterIsInstance<FanChatRoomEffect.SnackBar>().collect { onSnackBar(it) }
    }
    scope.launch(Dispatchers.Main.immediate) {
      viewModel.flow.filterIsInstance<FanChatRoomEffect.Platform>().collect { onPlatform(it) }
    }
    // Show effects with a null messageId are dropped here. Collection is sequential, so each later
    // id waits until showSnackbar returns.
    scope.launch(Dispatchers.Main.immediate) {
      viewModel.flow
        .filterIsInstance<FanChatRoomEffect.SnackBar.Show>()
        .mapNotNull { it.messageId }
        .collect { messageId ->
          snackBarState.showSnackbar(messageId)
        }
    }
    scope.launch(Dispatchers.Main.immediate) {
      viewModel.flow
        .filterIsInstance<FanChatRoomEffect.Retry>()
        .collect { effect ->
          onRetry(effect.message)
        }
    }
    // Scroll events and copy events share this single collector, so a pending scroll delay also
    // holds back any later CopyMessage.
    scope.launch(Dispatchers.Main.immediate) {
      viewModel.flow
        .filterIsInstance<ScrollEvent>()
        .collect { event ->
          when (event) {
            is ChatRoomScrollEvent.ScrollToItem -> {
              delay(timeMillis = event.delay)
              // The target is one past the event index, and the spacing is rounded: an index of 4
              // with listSpacing 7.6 scrolls to item 5 with 8 as the second argument.
              listState.animateScrollToItem(event.index + 1, listSpacing.roundToInt())
            }
            is CopyMessage -> {
              clipboard.setText(AnnotatedString(event.content))
            }
            else -> {}
          }
        }
    }
    val launch = FanChatRoomLaunch(
      hostChatRoomId = hostChatRoomId,
      chatRoomId = chatRoomId,
    )
    // This is dispatched after the collectors are launched, so when invoke runs on the main
    // thread, the collectors are already collecting before this action runs.
    scope.launch(Dispatchers.Main.immediate) {
      viewModel.dispatchAction(launch)
    }
    if (isFirstLaunch) {
      scope.launch(Dispatchers.Main.immediate) {
        viewModel.dispatchAction(ChatRoomIntent.Load.All.First)
      }
    }
  }
}
