@file:JvmName("TopBarContent")

package topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.settings.route.SettingsPage
import com.mimeza.fromm.feature.fan.settings.route.SettingsRow
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsEvent
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsLifecycleObserver
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickArtiTheme
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickBack
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickChatFontSize
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.OnClickScreenMode

/** The display options page: theme, screen mode and chat font size; [onAction] takes the view model's navigation effects. */
@JvmName("content")
@Composable
internal fun content(viewModel: DisplayOptionsViewModel, onAction: (DisplayOptionsEvent) -> Unit) {
    LaunchedEffect(viewModel) { DisplayOptionsLifecycleObserver(viewModel, onAction)(this) }
    SettingsPage(stringResource(R.string.settings_display_options), { viewModel.dispatch(OnClickBack) }) {
        SettingsRow(stringResource(R.string.settings_arti_theme)) { viewModel.dispatch(OnClickArtiTheme) }
        SettingsRow(stringResource(R.string.settings_screen_mode)) { viewModel.dispatch(OnClickScreenMode) }
        SettingsRow(stringResource(R.string.settings_chat_font_size)) { viewModel.dispatch(OnClickChatFontSize) }
    }
}
