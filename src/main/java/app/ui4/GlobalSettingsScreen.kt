@file:JvmName("UiUtils")

package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.fan.settings.route.SettingsPage
import com.mimeza.fromm.feature.fan.settings.route.SettingsRow
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingBack
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingEffect
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingLifecycle
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel
import com.mimeza.fromm.feature.fan.settings.screen.global.OnClickToggle

/**
 * The China optimisation page: one switch, asked once more before it is stored. [enabled] is the
 * value the page opens with; [first] takes the navigation effects and [second] the dialogs.
 */
@JvmName("GlobalSettingsScreen")
@Composable
internal fun GlobalSettingsScreen(
    store: GlobalSettingViewModel,
    enabled: Boolean,
    first: (GlobalSettingEffect.Navigation) -> Unit,
    second: (DialogState) -> Unit,
) {
    val state by store.state.collectAsStateWithLifecycle()
    LaunchedEffect(store) { GlobalSettingLifecycle(store, first, enabled, second)(this) }
    SettingsPage(stringResource(R.string.greater_china_optimization), { first(GlobalSettingBack) }) {
        val on = state.isChinaOptimizationOn
        SettingsRow(stringResource(R.string.greater_china_optimization) + if (on) ": ON" else ": OFF") { store.action(OnClickToggle(!on)) }
    }
}
