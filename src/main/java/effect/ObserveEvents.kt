/*
 * Collects a flow of events only while the lifecycle owner is at least STARTED, and separately
 * forwards the start, resume and pause events. Both parts read their callbacks through
 * rememberUpdatedState, so a recomposition with new lambdas neither restarts collection nor
 * registers again.
 */
package effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Hands a screen's one-off events to onEvent while the screen is started (on the main thread, so
 * onEvent may navigate), and its lifecycle's start, resume and pause to the other callbacks.
 */
@Composable
fun <E> ObserveEvents(
    events: Flow<E>,
    onEvent: suspend (E) -> Unit,
    onStart: (Lifecycle.Event) -> Unit = {},
    onResume: (Lifecycle.Event) -> Unit = {},
    onPause: (Lifecycle.Event) -> Unit = {},
) {
    val owner = LocalLifecycleOwner.current
    val handle by rememberUpdatedState(onEvent)
    val start by rememberUpdatedState(onStart)
    val resume by rememberUpdatedState(onResume)
    val pause by rememberUpdatedState(onPause)
    // Collection restarts whenever the flow or the owner changes.
    LaunchedEffect(events, owner) {
        // With Main.immediate, events that are already on the main thread are handled without
        // being posted again.
        withContext(Dispatchers.Main.immediate) {
            // repeatOnLifecycle cancels the collection when the owner drops below STARTED and
            // starts it again on the next start.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { events.collect { handle(it) } }
        }
    }
    DisposableEffect(owner) {
        // Only ON_START, ON_RESUME and ON_PAUSE are forwarded, each with its event.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> start(event)
                Lifecycle.Event.ON_RESUME -> resume(event)
                Lifecycle.Event.ON_PAUSE -> pause(event)
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps callbacks from arriving after the composable
        // leaves.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
