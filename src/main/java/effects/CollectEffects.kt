package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Where a screen names, by type, the view model effects it handles. */
class EffectScope(@PublishedApi internal val scope: CoroutineScope) {
    /** Hands each effect of type [T] that [viewModel] emits to [handle]. */
    inline fun <reified T> effect(viewModel: BaseViewModel<*, *, *>, noinline handle: suspend (T) -> Unit) {
        scope.launch { viewModel.effects.filterIsInstance<T>().collect { handle(it) } }
    }
}

/**
 * Collects the effects [block] names while the screen is composed, on the main thread (so a
 * handler may navigate or open a sheet); every collector starts before the first frame's effects.
 */
@Composable
fun CollectEffects(block: EffectScope.() -> Unit) {
    val current by rememberUpdatedState(block)
    LaunchedEffect(Unit) {
        withContext(Dispatchers.Main.immediate) { EffectScope(this).current() }
    }
}

/**
 * Hands each effect of type [T] that [viewModel] emits to [handle], from a lifecycle callback's
 * scope; the collector starts at once on the main thread, before the callback sends its first action.
 */
inline fun <reified T> CoroutineScope.effect(viewModel: BaseViewModel<*, *, *>, noinline handle: suspend (T) -> Unit) {
    launch(Dispatchers.Main.immediate) { viewModel.effects.filterIsInstance<T>().collect { handle(it) } }
}
