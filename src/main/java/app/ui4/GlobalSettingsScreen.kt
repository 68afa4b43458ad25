/*
 * A settings page with a single switch, split into a stateless body and a screen that wires it to
 * GlobalSettingViewModel. The screen reads the switch value from the view model's state, starts
 * the lifecycle handler with both callbacks and the setup flag, and turns back and toggle into
 * view-model calls. The JVM name annotations give the file class and the screen fixed names for
 * Java-side callers.
 */
@file:JvmName("UiUtils")

package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.typography.SimpleAction
import app.ui.bar.BackTopBar
import app.ui.effect.AppSwitch
import app.ui.effect.ScreenEventEffect
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingEffect
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingLifecycle
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingClickListener
import com.mimeza.fromm.feature.fan.settings.screen.global.OnClickToggle
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

// The first commit's China-optimisation page (GlobalSettingScreen and GlobalSettingContent of
// unbuilt/app/ui4/UiUtils.kt), under the name its content lambda calls.

/** The page's body: a back bar over the optimisation switch. */
@Composable
fun GlobalSettingContent(isChecked: Boolean, onBack: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    // SimpleAction(18) does nothing, so a tap on the page's empty background is taken without a
    // ripple and with no effect.
    Column(
        modifier = Modifier.systemBarsPadding().fillMaxSize().background(LocalAppColors.current.background)
            .noRippleClickable(remember { SimpleAction(18) }),
    ) {
        // Back goes straight to onBack; the bar's title comes from the string resource.
        BackTopBar(stringResource(R.string.global_setting_title), onBack)
        Row(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.global_setting_china_optimization), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Medium)
            // The weighted spacer takes the free width, pushing the switch to the row's end.
            Spacer(Modifier.weight(1f))
            // The switch holds no state: it flips only after onCheckedChange has changed the value
            // the caller passes back as isChecked.
            AppSwitch(isChecked, onCheckedChange = onCheckedChange)
        }
    }
}

/**
 * The page: the view model's switch, seeded by [isInitialSetup]; [onResult] takes the navigation
 * effects and [onNavigate] the dialogs (the first commit hands them to the lifecycle in that order).
 */
@JvmName("GlobalSettingsScreen")
@Composable
internal fun GlobalSettingScreen(
    viewModel: GlobalSettingViewModel,
    isInitialSetup: Boolean,
    onNavigate: (DialogState) -> Unit,
    onResult: (GlobalSettingEffect.Navigation) -> Unit,
) {
    // Reading value in the call below makes a state change recompose the page.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    ScreenEventEffect(
        onEvent = remember(viewModel, onResult, onNavigate, isInitialSetup) {
            // The handler takes its arguments in a different order from this function: onResult,
            // then isInitialSetup, then onNavigate.
            GlobalSettingLifecycle(viewModel, onResult, isInitialSetup, onNavigate)
        },
    )
    // Both callbacks are remembered per view model; back is the click listener at index 0, and a
    // toggle sends the switch's new value as OnClickToggle.
    GlobalSettingContent(
        isChecked = uiState.value.isChinaOptimizationOn,
        onBack = remember(viewModel) { @Suppress("UNCHECKED_CAST") (GlobalSettingClickListener(viewModel, 0) as () -> Unit) },
        onCheckedChange = remember(viewModel) { { checked: Boolean -> viewModel.action(OnClickToggle(checked)) } },
    )
}
