@file:JvmName("TopBarContent")

package teenmodeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.BackTopBar
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.teenmode.screen.main.LifecycleEffectHandler
import com.mimeza.fromm.feature.teenmode.screen.main.OnLaunch
import com.mimeza.fromm.feature.teenmode.screen.main.OnTeenModeToggle
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainEffect
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainIntent
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel
import theme.LocalAppColors

/**
 * Teen mode's main page: whether it is on, and the one row that turns it on (set a password) or
 * off (enter it). [onEvent] takes the view model's navigation effects.
 */
@JvmName("teenModeMainScreen")
@Composable
internal fun teenModeMainScreen(state: TeenModeMainViewModel, onEvent: (TeenModeMainEffect.Navigation) -> Unit) {
    val uiState by state.state.collectAsStateWithLifecycle()
    // Runs again each time the page comes back from a password page, so the state is read anew.
    LaunchedEffect(state) { LifecycleEffectHandler(state, onEvent)(this) }
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        BackTopBar(title = stringResource(R.string.teen_mode_title), onBack = { state.action(OnTeenModeToggle) })
        teenModeStatus(uiState.isEnabled, uiState.dailyLimitMinutes, uiState.usedMinutesToday) { state.action(it) }
    }
}

/** Whether teen mode is on, and the row that starts turning it on or off. */
@JvmName("teenModeStatus")
@Composable
fun teenModeStatus(enabled: Boolean, dailyLimitMinutes: Int, usedMinutesToday: Int, onAction: (TeenModeMainIntent) -> Unit) {
    TeenModeText(stringResource(if (enabled) R.string.teen_mode_on else R.string.teen_mode_off))
    TeenModeText(stringResource(if (enabled) R.string.teen_mode_turn_off else R.string.teen_mode_turn_on)) { onAction(OnLaunch) }
}

@Composable
private fun TeenModeText(text: String, onClick: (() -> Unit)? = null) {
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Text(text = text, color = LocalAppColors.current.textPrimary, modifier = modifier.padding(20.dp, 16.dp))
}
