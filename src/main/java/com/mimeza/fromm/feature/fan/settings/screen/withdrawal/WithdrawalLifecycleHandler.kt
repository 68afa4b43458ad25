/*
 * Turns the view model's one-off effects into UI reactions: invoking it with a scope starts two
 * collectors, one forwarding navigation effects to the navigation callback and one building dialog
 * states from dialog effects. Dialog buttons call back into the view model or the navigation
 * callback, so the confirm dialog starts the actual withdrawal and the completion dialog leaves
 * the flow.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.text.ResourceText

class WithdrawalLifecycleHandler(
    private val viewModel: WithdrawalViewModel,
    private val onNavigation: (WithdrawalEffect.Navigation) -> Unit,
    private val showDialog: (DialogState) -> Unit,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Main.immediate runs collection on the main thread without an extra dispatch when already
        // there, so callbacks can touch UI state directly.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<WithdrawalEffect.Navigation>().collect { onNavigation(it) }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<WithdrawalDialogEffect>().collect {
                when (it) {
                    // No cancel handler is passed, so only the confirm button reaches the view
                    // model.
                    ConfirmWithdrawal -> showDialog(
                        DialogCustomContent(
                            body = ResourceText(R.string.withdrawal_popup_confirm_title),
                            confirmText = ResourceText(R.string.withdrawal_popup_confirm_yes),
                            cancelText = ResourceText(R.string.withdrawal_popup_confirm_no),
                            onConfirmClick = viewModel::onConfirmWithdrawal,
                        ),
                    )

                    // Confirming the completion dialog leaves the deleted account's screens.
                    WithdrawalDone -> showDialog(
                        DialogCustomContent(
                            title = ResourceText(R.string.withdrawal_popup_complete_title),
                            body = ResourceText(R.string.withdrawal_popup_complete_subtitle),
                            confirmText = ResourceText(R.string.common_success_confirm),
                            onConfirmClick = { onNavigation(WithdrawalConfirm) },
                        ),
                    )

                    // Reached when the withdrawal use case fails, since handleAction maps that
                    // result to DismissDialog.
                    DismissDialog -> showDialog(DialogUnknownErrorContent())
                }
            }
        }
    }
}
