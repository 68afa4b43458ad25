package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.compose.runtime.MutableState
import com.mimeza.fromm.common.compose.components.dialog.CustomDialog
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.chat.ui3.ChatComposables
import app.text.ResourceText

/**
 * ViewModel Command에 맞는 다이얼로그 표시
 */
internal fun handleBroadcastCommand(
    command: BroadcastCommand,
    viewModel: BroadcastViewModel,
    state: MutableState<BroadcastState>,
    showDialog: (DialogState) -> Unit,
) {
    // Every dialog callback sends its event back to the view model.
    when (command) {

        ShowErrorEffect -> {
            showDialog(DialogUnknownErrorContent())
        }

        // Labels use raw resource ids, and only the left button sends an intent from here.
        ParticipantLimitDialogRequest -> {
            showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.live_stream_participation_limit_popup_title),
                    subtitle = ResourceText(R.string.live_stream_participation_limit_popup_content),
                    leftText = ResourceText(2131951805),
                    rightText = ResourceText(2131951804),
                    onLeftClick = { viewModel.sendIntent(ParticipantLimitDialogClicked) },
                )
            )
        }

        // Each ChatComposables dialog below forwards its events to the view model unchanged.
        ConfirmEndDialogRequest -> {
            showDialog(
                ChatComposables.createTertiaryDialog(
                    onEvent = { event -> viewModel.sendIntent(event) }
                )
            )
        }

        // The overlay and error dialogs share one content composable and differ only in
        // dialogStep.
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
            showDialog(
                ChatComposables.createConfirmDialog(
                    onEvent = { event -> viewModel.sendIntent(event) }
                )
            )
        }

        // 차단 다이얼로그 표시
        BlockDialogRequest -> {
            showDialog(
                ChatComposables.createQuaternaryDialog(
                    onEvent = { event -> viewModel.sendIntent(event) }
                )
            )
        }

        // 삭제 다이얼로그 표시
        DeleteDialogRequest -> {
            showDialog(
                ChatComposables.createSecondaryDialog(
                    onEvent = { event -> viewModel.sendIntent(event) }
                )
            )
        }
    }
}
