package app.ui.effect

import androidx.compose.runtime.Composable
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a screen's effect handler (its collectors and launch action) in a scope of the composition
 * each time the screen's lifecycle is created.
 */
@Composable
fun ScreenEventEffect(onEvent: (CoroutineScope) -> Unit) {
    ComposableLifecycle(onCreate = onEvent)
}
