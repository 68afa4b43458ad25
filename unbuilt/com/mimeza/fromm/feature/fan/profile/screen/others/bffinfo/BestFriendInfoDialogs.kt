package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import app.text.PlainText
import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.profile.R

/**
 * Adding an InfoUiState without a branch in this when stops compilation, because the when has no
 * else branch.
 */
suspend fun showInfoDialog(
    state: InfoUiState,
    showDialog: (DialogState) -> Unit,
    viewModel: BestFriendInfoViewModel
) {
    // ShowCommonError text is shown exactly as given. The other dialogs use string resources.
    showDialog(
        when (state) {
            is ShowCommonError -> CommonError(
                body = PlainText(state.message)
            )
            UnknownError -> DialogUnknownErrorContent()
            // The failure dialogs offer confirm and cancel, but only confirm calls back into the
            // view model.
            RenewalFailed -> DialogCustomContent(
                title = ResourceText(R.string.best_friend_info_failure_renewal_title),
                body = ResourceText(R.string.best_friend_info_failure_renewal_body),
                confirmText = ResourceText(R.string.best_friend_info_failure_renewal_accept),
                cancelText = ResourceText(R.string.best_friend_info_failure_renewal_cancel),
                onConfirmClick = { viewModel.action(ConfirmRenewFailure) }
            )
            CancelFailed -> DialogCustomContent(
                title = ResourceText(R.string.best_friend_info_failure_cancel_title),
                body = ResourceText(R.string.best_friend_info_failure_cancel_body),
                confirmText = ResourceText(R.string.best_friend_info_failure_cancel_accept),
                cancelText = ResourceText(R.string.best_friend_info_failure_cancel_cancel),
                onConfirmClick = { viewModel.action(ConfirmCancellationFailure) }
            )
            // The renewal prompt has no cancel text. Confirming it sends ConfirmRenewal.
            RenewalConfirm -> DialogCustomContent(
                title = ResourceText(R.string.best_friend_info_renewal_title),
                body = ResourceText(R.string.best_friend_info_renewal_body),
                confirmText = ResourceText(R.string.best_friend_info_renewal_accept),
                onConfirmClick = {
                    viewModel.action(ConfirmRenewal)
                }
            )
        }
    )
}
