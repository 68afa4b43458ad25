/*
 * Shows the display options page. DisplayOptionsScreen reads the view model's state and hooks a
 * lifecycle observer that hands navigation events to onNavigate. It passes the screen mode and
 * font size down to DisplayOptionsContent, which turns each row tap into a DisplayOptionsAction
 * sent back through the view model's dispatch. The file's JVM name and @JvmName let Java callers
 * reach the screen as TopBarContent.content.
 */
@file:JvmName("TopBarContent")

package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.BackTopBar
import app.util.AppHelpers
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsAction
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsEvent
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsLifecycleObserver
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickArtiTheme
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickBack
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickChatFontSize
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickScreenMode
import theme.LocalAppColors
import ui.noRippleClickable

/**
 * The display options page (the first commit's DisplayOptionsScreen, which the content lambda calls as
 * `TopBarContent.content`): the view model's screen mode and chat font size; [onNavigate] takes its
 * navigation effects.
 */
@JvmName("content")
@Composable
internal fun DisplayOptionsScreen(viewModel: DisplayOptionsViewModel, onNavigate: (DisplayOptionsEvent) -> Unit) {
    // Collection pauses while the page's lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Remembered on both arguments, so the observer is rebuilt only when the view model or the
    // callback changes.
    ComposableLifecycle(onCreate = remember(viewModel, onNavigate) { DisplayOptionsLifecycleObserver(viewModel, onNavigate) })
    // The action lambda is remembered per view model, so its identity stays the same across
    // recompositions.
    DisplayOptionsContent(
        mode = state.value.screenMode,
        size = state.value.fontSize,
        modifier = Modifier.systemBarsPadding(),
        onAction = remember(viewModel) { { action: DisplayOptionsAction -> viewModel.dispatch(action) } },
    )
}

/** The theme, screen mode and font size rows, the last two with the current choice. */
@Composable
fun DisplayOptionsContent(mode: ScreenMode, size: FontSize, modifier: Modifier, onAction: (DisplayOptionsAction) -> Unit) {
    // The empty click handler on the whole page takes taps on blank space, so those taps do
    // nothing.
    Column(
        modifier = modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)
            .noRippleClickable(remember { {} }),
    ) {
        // Back goes through onAction like the rows below; no navigation is done here.
        BackTopBar(title = null, onBack = remember(onAction) { { onAction(OnClickBack) } })
        Column(modifier = Modifier.fillMaxSize()) {
            // The theme row shows no current value, unlike the next two.
            AppHelpers.SettingsNavigationRow(
                title = stringResource(R.string.display_options_theme),
                onClick = remember(onAction) { { onAction(OnClickArtiTheme) } },
            )
            AppHelpers.SettingsNavigationRow(
                title = stringResource(R.string.display_options_screen_mode),
                value = stringResource(
                    when (mode) {
                        // This when is an expression, so a new ScreenMode constant must be given a
                        // label here before the code compiles.
                        ScreenMode.SYSTEM -> R.string.display_options_mode_system
                        ScreenMode.LIGHT -> R.string.display_options_mode_light
                        ScreenMode.DARK -> R.string.display_options_mode_dark
                    },
                ),
                onClick = remember(onAction) { { onAction(OnClickScreenMode) } },
            )
            // Each row's click lambda is remembered on onAction alone, so it is reused until the
            // caller passes a new one.
            AppHelpers.SettingsNavigationRow(
                title = stringResource(R.string.display_options_font_size),
                value = stringResource(
                    when (size) {
                        FontSize.SMALL -> R.string.display_options_font_small
                        // NORMAL is shown with the medium label.
                        FontSize.NORMAL -> R.string.display_options_font_medium
                        FontSize.LARGE -> R.string.display_options_font_large
                    },
                ),
                onClick = remember(onAction) { { onAction(OnClickChatFontSize) } },
            )
        }
    }
}
