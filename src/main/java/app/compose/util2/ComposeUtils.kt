/*
 * Static helpers for the app's compose code, marked @JvmStatic so Java callers reach them without
 * going through the object instance. One helper creates an object reflectively, one draws the
 * screen mode settings page from its view model's state, and one draws a centred progress spinner.
 * The screen mode page sends taps to the view model as intents. A separate effect started from the
 * view model forwards its back effect to the caller.
 */
package app.compose.util2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.feature.fan.settings.route.SettingsPage
import com.mimeza.fromm.feature.fan.settings.route.SettingsRow
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.GoToBack
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.OnBackClick
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.OnScreenModeSelected
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeLifecycleEffect
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeViewModel

/**
 * Helpers shared by the app's compose code.
 */
object ComposeUtils {
    /**
     * Builds an instance through the class's no-argument constructor.
     */
    @JvmStatic
    fun <T> createInstance(modelClass: Class<T>): T = try {
        // getDeclaredConstructor also finds non-public no-argument constructors, but newInstance
        // still fails on ones it cannot access.
        modelClass.getDeclaredConstructor().newInstance()
    } catch (e: ReflectiveOperationException) {
        // Any reflective failure is wrapped in an unchecked exception with the original as its
        // cause. This covers a missing constructor, an abstract class, access denial or an
        // exception thrown by the constructor itself.
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }

    /** The screen mode page: each mode, the one in use ticked; a tap applies it. [onEvent] takes the way back. */
    @JvmStatic
    @Composable
    fun ScreenModeRoute(state: ScreenModeViewModel, onEvent: (GoToBack) -> Unit) {
        // Through the delegate, each read of uiState returns the newest state, so the tick moves
        // as soon as the view model publishes a new mode.
        val uiState by state.state.collectAsStateWithLifecycle()
        // Keyed on the view model, the effect restarts with a new one and cancels the old effect.
        // onEvent is handed to that effect, not called directly here.
        LaunchedEffect(state) { ScreenModeLifecycleEffect(state, onEvent)(this) }
        SettingsPage(stringResource(R.string.settings_screen_mode), { state.action(OnBackClick) }) {
            // Rows follow the enum's declaration order. Only the entry equal to uiState.screenMode
            // gets the "✓ " prefix; for example, if the second entry is in use, only its row
            // starts with the tick.
            ScreenMode.entries.forEach { mode ->
                SettingsRow((if (mode == uiState.screenMode) "✓ " else "") + mode.value) { state.action(OnScreenModeSelected(mode)) }
            }
        }
    }

    /** The app's loading spinner, centred over the space [modifier] gives it. */
    @JvmStatic
    @Composable
    fun LoadingSpinner(modifier: Modifier) {
        // fillMaxSize comes after the caller's modifier, so the box fills whatever space that
        // modifier leaves.
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The colour is read from LocalAppColors each time this composes, so it follows the
            // provided theme.
            CircularProgressIndicator(color = LocalAppColors.current.primary)
        }
    }
}
