@file:JvmName("ComposeScreens")

package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.settings.route.SettingsPage
import com.mimeza.fromm.feature.fan.settings.route.SettingsRow
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsOfServiceTerms
import com.mimeza.fromm.feature.fan.settings.screen.version.BackAction
import com.mimeza.fromm.feature.fan.settings.screen.version.LifecycleEffectBlock
import com.mimeza.fromm.feature.fan.settings.screen.version.RetryAction
import com.mimeza.fromm.feature.fan.settings.screen.version.VersionViewModel
import com.mimeza.fromm.feature.fan.settings.screen.version.VersionComposables

/**
 * The version page: the latest version, whose row asks the store for the update, and the service
 * terms. [onAction] takes the view model's navigation effects and [TermsOfServiceTerms] for the
 * terms row.
 */
@JvmName("VersionScreen")
@Composable
internal fun VersionScreen(versionText: String, viewModel: VersionViewModel, onAction: (Any) -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) { LifecycleEffectBlock(viewModel, onAction, versionText)(this) }
    // The back icon is the first commit's (VersionComposables); the page around it is plain.
    @Suppress("UNCHECKED_CAST")
    val backIcon = VersionComposables.backButtonLambda as @Composable () -> Unit
    SettingsPage(stringResource(R.string.settings_version, state.currentVersion), { viewModel.handleIntent(BackAction) }, backIcon) {
        SettingsRow(stringResource(R.string.settings_latest_version, state.latestVersion)) { viewModel.handleIntent(RetryAction) }
        SettingsRow(stringResource(R.string.settings_service_terms)) { onAction(TermsOfServiceTerms) }
    }
}
