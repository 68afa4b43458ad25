/*
 * Turns each BroadcastCommand from the view model into a dialog description and hands it to
 * showDialog, which does the actual display. Button callbacks inside the dialogs send intents back
 * through sendIntent, so a command leads to a user choice and then to a new intent. The two
 * overlay commands build a CustomDialog around the BroadcastOverlayContent composable and differ
 * only in the dialog step. It does not suspend and holds no state of its own; the MutableState is
 * only passed through to the overlay.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.compose.runtime.MutableState
import com.mimeza.fromm.common.compose.components.dialog.CustomDialog
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.chat.ui3.ChatComposables
import app.text.ResourceText
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.ParticipantLimitDialogRequest
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.ReportDialogRequest
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.ShowErrorEffect

/**
 * ViewModel Command에 맞는 다이얼로그 표시
 */
internal fun handleBroadcastCommand(
    command: BroadcastCommand,
    viewModel: BroadcastViewModel,
    state: MutableState<BroadcastState>,
    showDialog: (DialogState) -> Unit,
) {
    when (command) {

        // The unknown-error dialog carries no callback, so nothing is sent back to the view model
        // from it.
        ShowErrorEffect -> {
            showDialog(DialogUnknownErrorContent())
        }

        // Only the cancel button sends an intent; this call passes no confirm handler.
        ParticipantLimitDialogRequest -> {
            showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.live_stream_participation_limit_popup_title),
                    body = ResourceText(R.string.live_stream_participation_limit_popup_content),
                    cancelText = ResourceText(2131951805),
                    confirmText = ResourceText(2131951804),
                    onCancelClick = { viewModel.sendIntent(ParticipantLimitDialogClicked) },
                )
            )
        }

        // Each ChatComposables dialog below sends its confirmation to the view model.
        ConfirmEndDialogRequest -> {
            showDialog(
                ChatComposables.createTertiaryDialog(
                    onClickConfirm = { viewModel.sendIntent(BroadcastIntent.DialogRequestClosed) }
                )
            )
        }

        // Passing the MutableState rather than its value lets the overlay read the latest
        // BroadcastState when it composes, not a copy taken when the command arrived.
        GenericDialogRequest -> {
            showDialog(
                CustomDialog(
                    content = {
                        BroadcastOverlayContent(
                            viewModel = viewModel,
                            viewState = state,
                            dialogStep = OVERLAY
                        )
                    }
                )
            )
        }

        // This is the same overlay as the branch above, with the LIVE_ERROR step instead of
        // OVERLAY.
        ErrorDialogRequest -> {
            showDialog(
                CustomDialog(
                    content = {
                        BroadcastOverlayContent(
                            viewModel = viewModel,
                            viewState = state,
                            dialogStep = LIVE_ERROR
                        )
                    }
                )
            )
        }

        // 신고 다이얼로그 표시
        ReportDialogRequest -> {
            // No cancel callback is passed to this or the next two dialogs, so closing them
            // without confirming sends no intent.
            showDialog(
                ChatComposables.createConfirmDialog(
                    onClickConfirm = { viewModel.sendIntent(BroadcastIntent.OnClickReportUser) }
                )
            )
        }

        // 차단 다이얼로그 표시
        BlockDialogRequest -> {
            showDialog(
                ChatComposables.createQuaternaryDialog(
                    onClickConfirm = { viewModel.sendIntent(BroadcastIntent.BaseViewModel) }
                )
            )
        }

        // 삭제 다이얼로그 표시
        DeleteDialogRequest -> {
            showDialog(
                ChatComposables.createSecondaryDialog(
                    onClickConfirm = { viewModel.sendIntent(BroadcastIntent.CallbackHolder) }
                )
            )
        }
    }
}
