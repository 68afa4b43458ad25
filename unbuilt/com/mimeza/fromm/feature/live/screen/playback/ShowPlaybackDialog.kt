/*
 * Builds a DialogState for the request and passes it to showDialog in a single call. Some branches
 * build dialog content directly; others come from the secondary, tertiary, quaternary and quinary
 * dialog helpers, each given a lambda. The custom content branches and the lambdas are handed the
 * view model, which links each dialog to showReportDialog, showBlockDialog or dismissDialog.
 */
package com.mimeza.fromm.feature.live.screen.playback

import androidx.compose.runtime.State
import com.mimeza.fromm.common.compose.components.dialog.CustomDialog
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectContent
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingLambda
import com.mimeza.fromm.feature.live.R
import dialogs.showQuaternaryDialog
import dialogs.showQuinaryDialog
import dialogs.showSecondaryDialog
import dialogs.showTertiaryDialog
import app.text.ResourceText

internal suspend fun showPlaybackDialog(
    request: DialogRequestInfo,
    viewModel: PlaybackViewModel,
    state: State<PlaybackState>,
    showDialog: (DialogState) -> Unit
) {
    // The when is an expression assigned to dialogState, so every DialogRequestInfo case needs a
    // branch, and each branch must produce a value that showDialog accepts as a DialogState.
    val dialogState = when (request) {
        DeleteDialogRequest -> DialogUnknownErrorContent()
        // The texts are passed as ResourceText references, not resolved strings, since no Context
        // is available here.
        BlockDialogRequest -> DialogCustomContent(
            title = ResourceText(R.string.report_category_content_block_title),
            description = ResourceText(R.string.report_category_content_block_description),
            subAction = ResourceText(R.string.block_dialog_block)
        )

        ConfirmEndDialogRequest -> {
            // Both custom dialogs, this one and the report dialog, receive the view model for
            // their content; this one also receives the screen state.
            CustomDialog(
                content = EmoticonSelectContent(viewModel = viewModel, state = state)
            )
        }

        ErrorDialogRequest -> {
            // The lambda given to the helper calls showReportDialog on the view model.
            showSecondaryDialog {
                viewModel.showReportDialog()
            }
        }

        ReportDialogRequest -> {
            CustomDialog(
                content = FanChatSettingLambda(viewModel = viewModel)
            )
        }

        ParticipantLimitDialogRequest -> showTertiaryDialog {
            viewModel.showBlockDialog(ResourceText(R.string.chat_unavailable_placeholder))
        }

        QuaternaryDialogRequest -> {
            showQuaternaryDialog {
                ResourceText(R.string.chat_unavailable_placeholder)
            }
        }

        QuinaryDialogRequest -> {
            showQuinaryDialog {
                viewModel.dismissDialog()
            }
        }
    }
    // showDialog is reached only once a dialog state has been built for the request.
    showDialog(dialogState)
}
