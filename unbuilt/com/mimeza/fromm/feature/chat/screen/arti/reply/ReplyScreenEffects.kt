/*
 * Starts the reply screen's side effects: five coroutines each collect the view model's effect
 * flow and route navigation, snackbar, refresh, screen-state and snackbar-state effects to their
 * handlers. A sixth coroutine then sends the Initialize action, which is built from the room ids,
 * message id and base time.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.lazy.o_2
import androidx.compose.foundation.pager.s_2
import androidx.compose.material3.b0_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.X_2
import androidx.compose.ui.focus.m_2
import androidx.compose.ui.platform.M0_2
import androidx.compose.ui.platform.c0_2
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.ScrollStateHolder

private class ReplyScreenEffects(
  val viewModel: ReplyViewModel,
  val onNavigation: Function1<ReplyEffect.Navigation, Unit>,
  val onSnackBar: Function1<ReplyEffect.SnackBar, Unit>,
  val chatRoomId: String,
  val messageRoomId: String,
  val messageId: String,
  val baseTime: Date,
  val onRefresh: Function1<Any, Unit>,
  val listState: o_2,
  val pagerState: s_2,
  val clipboardManager: M0_2,
  val scrollState: ScrollStateHolder,
  val bottomScrollable: Boolean,
  val keyboard: c0_2?,
  val focusManager: m_2,
  val inputState: N0_2,
  val focusState: X_2,
  val snackBarHostState: b0_2
) : Function1<CoroutineScope, Unit> {
  /**
   * All launches use Main.immediate, so when invoked on the main thread each collector starts
   * collecting before the next launch runs, and the initialization is processed only after every
   * collector is active.
   */
  override operator fun invoke(p1: CoroutineScope) {
    // each effect is collected in its own coroutine on the immediate main dispatcher
    p1.launch(Dispatchers.Main.immediate) {
      // Only Navigation effects are forwarded; this collector ignores every other effect type.
      viewModel.effect.collect { effect ->
        if (effect is ReplyEffect.Navigation) onNavigation(effect)
      }
    }
    p1.launch(Dispatchers.Main.immediate) {
      viewModel.effect.collect { effect ->
        if (effect is ReplyEffect.SnackBar) onSnackBar(effect)
      }
    }
    p1.launch(Dispatchers.Main.immediate) {
      viewModel.effect.collect { effect -> handleRefreshEffect(effect, onRefresh, viewModel) }
    }
    p1.launch(Dispatchers.Main.immediate) {
      viewModel.effect.collect { effect ->
        handleScreenStateEffect(effect, listState, pagerState, clipboardManager, scrollState, bottomScrollable, p1, keyboard, focusManager, inputState, focusState)
      }
    }
    p1.launch(Dispatchers.Main.immediate) {
      viewModel.effect.collect { effect -> handleSnackBarStateEffect(effect, snackBarHostState) }
    }
    // Built once per invocation from the constructor's ids and base time.
    val initialize = Initialize(chatRoomId, messageRoomId, messageId, baseTime)
    p1.launch(Dispatchers.Main.immediate) {
      viewModel.processAction(initialize)
    }
  }
}
