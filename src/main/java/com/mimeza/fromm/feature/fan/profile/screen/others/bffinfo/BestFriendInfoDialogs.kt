/*
 * Turns one InfoUiState into a dialog description for the showDialog callback. The confirm buttons
 * are wired back to the view model, so a click sends Refresh or ActivateRenewal through
 * handleAction. handleAction launches a new coroutine, so the click itself does not suspend.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import app.text.PlainText
import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.profile.R

/**
 * An InfoUiState without a branch here shows no dialog.
 */
suspend fun showInfoDialog(
    state: InfoUiState,
    showDialog: (DialogState) -> Unit,
    viewModel: BestFriendInfoViewModel
) {
    // The when is evaluated before showDialog runs, so the else branch returns from the whole
    // function and showDialog is never called.
    showDialog(
        when (state) {
            is ShowCommonError -> CommonError(
                message = PlainText(state.message)
            )
            // Needs no data from the state, unlike ShowCommonError, which carries its message.
            UnknownError -> DialogUnknownErrorContent()
            // The failure dialog offers confirm and cancel; confirm checks the renewal again.
            RenewalFailed -> DialogCustomContent(
                title = ResourceText(R.string.best_friend_info_failure_renewal_title),
                body = ResourceText(R.string.best_friend_info_failure_renewal_body),
                confirmText = ResourceText(R.string.best_friend_info_failure_renewal_accept),
                cancelText = ResourceText(R.string.best_friend_info_failure_renewal_cancel),
                onConfirmClick = { viewModel.handleAction(Refresh) }
            )
            // Unlike RenewalFailed, this dialog sets no cancelText, and only confirm leads to an
            // action.
            RenewalConfirm -> DialogCustomContent(
                title = ResourceText(R.string.best_friend_info_renewal_title),
                body = ResourceText(R.string.best_friend_info_renewal_body),
                confirmText = ResourceText(R.string.best_friend_info_renewal_accept),
                onConfirmClick = {
                    viewModel.handleAction(ActivateRenewal)
                }
            )
            else -> return
        }
    )
}
