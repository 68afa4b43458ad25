package app.bridge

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

// The first commit's lifecycle helpers, taken out of the grab-bag unbuilt/app/bridge/BridgeUtils.kt
// (which keeps their original beside other parts' pages).

/**
 * The observer is added when the owner is first composed and removed on dispose or when the owner
 * changes. An observer added late is brought up to the current state. onCreate still fires on
 * first composition, and fires again after an owner change. Callbacks run synchronously with the
 * remembered scope as receiver.
 */
@Composable
fun LifecycleEventHandler(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onCreate: CoroutineScope.() -> Unit = {},
    onStart: CoroutineScope.() -> Unit = {},
    onResume: CoroutineScope.() -> Unit = {},
    onPause: CoroutineScope.() -> Unit = {},
    onStop: CoroutineScope.() -> Unit = {},
    onDestroy: CoroutineScope.() -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    DisposableEffect(lifecycleOwner) {
        val handler = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> coroutineScope.onCreate()
                Lifecycle.Event.ON_START -> coroutineScope.onStart()
                Lifecycle.Event.ON_RESUME -> coroutineScope.onResume()
                Lifecycle.Event.ON_PAUSE -> coroutineScope.onPause()
                Lifecycle.Event.ON_STOP -> coroutineScope.onStop()
                Lifecycle.Event.ON_DESTROY -> coroutineScope.onDestroy()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(handler)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(handler)
        }
    }
}

/**
 * Defaults to the whole process's lifecycle, not the screen's. Each event reaches onEvent in a
 * launched coroutine. It therefore runs after dispatch, and is dropped once leaving composition
 * cancels the scope.
 */
@Composable
fun OnLifecycleEvent(
    lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    onEvent: (Lifecycle.Event) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the owner only. The onEvent captured when the observer was registered keeps being
    // called until the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            coroutineScope.launch { onEvent(event) }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
