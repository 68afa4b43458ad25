/*
 * Shows the delete-account settings page from a WithdrawalViewModel's state and hands its effects
 * to two callbacks. WithdrawalLifecycleHandler gets the view model and both callbacks. A second
 * collector turns every effect that is neither navigation nor a dialog into the unknown-error
 * dialog. Both collectors are keyed on the view model, so they restart only when it changes. The
 * rows send toggle and click actions back to it.
 */
package withdrawalui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.fan.settings.route.SettingsPage
import com.mimeza.fromm.feature.fan.settings.route.SettingsRow
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.ToggleWithdrawalChecked
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalCancel
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalClick
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalDialogEffect
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalEffect
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalLifecycleHandler
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalViewModel

/**
 * The delete-account page: an agreement to tick, then the delete button. [onBack] takes the view
 * model's navigation effects, [onConfirm] its dialogs.
 */
@Composable
fun WithdrawalScreen(uiState: WithdrawalViewModel, onBack: (WithdrawalEffect.Navigation) -> Unit, onConfirm: (DialogState) -> Unit) {
    // Each state change recomposes the page, while the lifecycle is at least STARTED.
    val state by uiState.state.collectAsStateWithLifecycle()
    // The handler is built from the view model and both callbacks, then run with this effect's
    // coroutine scope.
    LaunchedEffect(uiState) { WithdrawalLifecycleHandler(uiState, onBack, onConfirm)(this) }
    LaunchedEffect(uiState) {
        // Navigation and dialog effects are skipped here; every other effect shows
        // DialogUnknownErrorContent through onConfirm.
        uiState.effects.collect { if (it !is WithdrawalEffect.Navigation && it !is WithdrawalDialogEffect) onConfirm(DialogUnknownErrorContent()) }
    }
    // The page's back action sends WithdrawalCancel to onBack.
    SettingsPage(stringResource(R.string.settings_delete_account), { onBack(WithdrawalCancel) }) {
        // The agreement row is prefixed with a check mark while ticked; tapping it sends
        // ToggleWithdrawalChecked.
        SettingsRow((if (state.isWithdrawalChecked) "✓ " else "") + stringResource(R.string.settings_delete_account_agree)) { uiState.action(ToggleWithdrawalChecked) }
        // The delete row exists only while the agreement is ticked, so WithdrawalClick cannot be
        // sent before it.
        if (state.isWithdrawalChecked) SettingsRow(stringResource(R.string.settings_delete_account)) { uiState.action(WithdrawalClick) }
    }
    // The loader is emitted after the page, over the settings content.
    if (state.isLoading) FullScreenLoading()
}
