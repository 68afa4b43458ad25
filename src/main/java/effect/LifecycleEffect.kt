/*
 * Ties three callbacks to the lifecycle owner of the composition and keeps them current across
 * recompositions.
 */
package effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs the given blocks on the composition's lifecycle events. */
@Composable
fun LifecycleEffect(onCreate: () -> Unit = {}, onStart: () -> Unit = {}, onStop: () -> Unit = {}) {
    val owner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the observer call the newest lambdas without being registered
    // again.
    val create by rememberUpdatedState(onCreate)
    val start by rememberUpdatedState(onStart)
    val stop by rememberUpdatedState(onStop)
    // Keyed on the owner only, so a new owner moves the observer over to it.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> create()
                Lifecycle.Event.ON_START -> start()
                Lifecycle.Event.ON_STOP -> stop()
                else -> Unit
            }
        }
        // A newly added observer is brought up to the current state, so ON_CREATE and ON_START
        // fire at once when the owner has already started.
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops callbacks after the composable leaves.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
