package com.mimeza.fromm.core.platform.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes the lifecycle of [owner] while this composable is in the composition.
 * Each event is dispatched to the matching callback in a coroutine; [Lifecycle.Event.ON_ANY] is a no-op.
 * The observer is removed when the composition leaves.
 */
@Composable
fun ComposableLifecycle(
  owner: LifecycleOwner = LocalLifecycleOwner.current,
  onCreate: CoroutineScope.() -> Unit = {},
  onStart: CoroutineScope.() -> Unit = {},
  onResume: CoroutineScope.() -> Unit = {},
  onPause: CoroutineScope.() -> Unit = {},
  onStop: CoroutineScope.() -> Unit = {},
  onDestroy: CoroutineScope.() -> Unit = {},
) {
  // Callbacks run in this scope, so pending ones are cancelled when this composable leaves the
  // composition.
  val scope = rememberCoroutineScope()

  // Keyed on owner, so a new owner drops the old observer and registers afresh.
  DisposableEffect(owner) {
    val observer = LifecycleEventObserver { _, event ->
      scope.launch {
        when (event) {
          Lifecycle.Event.ON_CREATE -> onCreate()
          Lifecycle.Event.ON_START -> onStart()
          Lifecycle.Event.ON_RESUME -> onResume()
          Lifecycle.Event.ON_PAUSE -> onPause()
          Lifecycle.Event.ON_STOP -> onStop()
          Lifecycle.Event.ON_DESTROY -> onDestroy()
          Lifecycle.Event.ON_ANY -> Unit
        }
      }
    }

    // A newly added observer is brought up to the owner's current state, so onCreate, onStart and
    // onResume fire at once if the owner is already resumed.
    owner.lifecycle.addObserver(observer)

    onDispose { owner.lifecycle.removeObserver(observer) }
  }
}

/**
 * Reports the app process moving to the foreground or background to [onEvent],
 * using the process-scoped lifecycle instead of the Activity's.
 */
@Composable
fun ComposableProcessLifecycle(
  onEvent: (ProcessLifecycleEvent) -> Unit,
) {
  // Moving between activities reports no background, since ON_STOP comes only after the last
  // activity stops.
  val owner = ProcessLifecycleOwner.get()
  val scope = rememberCoroutineScope()

  DisposableEffect(owner) {
    val observer = LifecycleEventObserver { _, event ->
      when (event) {
        Lifecycle.Event.ON_START -> {
          scope.launch {
            onEvent(ProcessLifecycleEvent.ON_FOREGROUND)
          }
        }

        Lifecycle.Event.ON_STOP -> {
          scope.launch {
            onEvent(ProcessLifecycleEvent.ON_BACKGROUND)
          }
        }

        else -> {}
      }
    }

    owner.lifecycle.addObserver(observer)

    onDispose { owner.lifecycle.removeObserver(observer) }
  }
}
