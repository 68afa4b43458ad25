@file:JvmName("TopBarContent")

package teenmodeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import buttons.DefaultButton
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.teenmode.screen.main.HandleNavigation
import com.mimeza.fromm.feature.teenmode.screen.main.LifecycleEffectHandler
import com.mimeza.fromm.feature.teenmode.screen.main.OnLaunch
import com.mimeza.fromm.feature.teenmode.screen.main.OnTeenModeToggle
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainComposables
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainEffect
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainIntent
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Teen mode's main page (the first commit's TeenModeScreen, which the content lambda calls as
 * `TopBarContent.teenModeMainScreen`): whether it is on and the minutes left of today's limit.
 * [navigation] takes the view model's navigation effects.
 */
@JvmName("teenModeMainScreen")
@Composable
internal fun TeenModeScreen(viewModel: TeenModeMainViewModel, navigation: (TeenModeMainEffect.Navigation) -> Unit) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Created again each time the page comes back from a password page, so the state is read anew.
    ComposableLifecycle(onCreate = remember(viewModel, navigation) { LifecycleEffectHandler(viewModel, navigation) })
    val enabled = state.value.isEnabled
    // Never below zero: a limit of 60 with 75 used leaves 0.
    val remaining = (state.value.dailyLimitMinutes - state.value.usedMinutesToday).coerceAtLeast(0)
    val total = state.value.dailyLimitMinutes
    TeenModeStatusCard(enabled, remaining, total, remember(viewModel) { { intent: TeenModeMainIntent -> viewModel.action(intent) } })
}

/**
 * The page's body: a back bar, the title and description, the status picture and, while teen mode is
 * on, its limits; the button at the bottom turns it on or off.
 */
@JvmName("teenModeStatus")
@Composable
fun TeenModeStatusCard(enabled: Boolean, remaining: Int, total: Int, onEvent: (TeenModeMainIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape).systemBarsPadding()) {
        @Suppress("UNCHECKED_CAST")
        AppTopBar(
            navigationButton = TopBarButton(
                onClick = remember(onEvent) { { onEvent(OnTeenModeToggle) } },
                icon = TeenModeMainComposables.lambda as @Composable () -> Unit,
            ),
        )
        Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.surface, RectangleShape).padding(horizontal = 24.dp)) {
            Spacer(Modifier.height(32.dp))
            Text(text = stringResource(R.string.teen_mode_status_title), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading3)
            Spacer(Modifier.height(8.dp))
            Text(text = stringResource(R.string.teen_mode_status_description), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body2_Normal)
            Spacer(Modifier.height(32.dp))
            TeenModeStatusImage(enabled, Modifier.align(Alignment.CenterHorizontally))
            if (enabled) {
                Spacer(Modifier.height(24.dp))
                TeenModeInfoRow(
                    stringResource(R.string.teen_mode_status_daily_limit),
                    "$total " + stringResource(R.string.teen_mode_status_minutes),
                    stringResource(R.string.teen_mode_status_remaining, remaining),
                )
                Spacer(Modifier.height(16.dp))
                TeenModeInfoRow(stringResource(R.string.teen_mode_status_payment), stringResource(R.string.teen_mode_status_payment_blocked))
                Spacer(Modifier.height(16.dp))
                TeenModeInfoRow(stringResource(R.string.teen_mode_status_night), stringResource(R.string.teen_mode_status_night_blocked))
            }
            Spacer(Modifier.weight(1f))
            DefaultButton(
                modifier = Modifier.padding(bottom = 34.dp),
                text = stringResource(if (enabled) R.string.teen_mode_turn_off else R.string.teen_mode_turn_on),
                enabled = true,
                // On: the stored password is asked for; off: the view model opens the password step.
                onClickButton = remember(enabled, onEvent) { { onEvent(if (enabled) HandleNavigation else OnLaunch) } },
            )
        }
    }
}

/** The status picture (a composable held nowhere under its minified name): coloured while teen mode is on. */
@Composable
private fun TeenModeStatusImage(enabled: Boolean, modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_teen_mode_status),
        contentDescription = null,
        modifier = modifier.size(80.dp),
        tint = if (enabled) LocalAppColors.current.primary else LocalAppColors.current.textDisabled,
    )
}

/** One limit while teen mode is on (a composable held nowhere under its minified name): its name, its value and a note. */
@Composable
private fun TeenModeInfoRow(title: String, value: String, note: String? = null) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Text(text = title, modifier = Modifier.weight(1f), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body3_Normal)
        Column(horizontalAlignment = Alignment.End) {
            Text(text = value, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body3_SemiBold)
            if (note != null) Text(text = note, color = LocalAppColors.current.textTertiary, style = LocalAppTypography.current.caption1)
        }
    }
}
