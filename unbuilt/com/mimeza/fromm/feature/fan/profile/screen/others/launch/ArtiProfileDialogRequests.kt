/*
 * Turns one dialog-request event into a DialogState and hands it to showDialog. A when over the
 * event's type picks the content: a common error, an unknown-error dialog, or a custom dialog
 * whose buttons call methods on the given view model. Most text is passed as ResourceText, and
 * only one branch resolves strings through context to build a styled body.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.PlainText
import app.text.ResourceText

/**
 * 다이얼로그 요청 관련 로직을 처리합니다.
 */
suspend fun handleLaunchDialog(
    event: LaunchIntentMarker,
    showDialog: (DialogState) -> Unit,
    viewModel: ArtiProfileViewModel,
    errorPrimary: Color,
    context: Context,
) {
    val dialogState = when (event) {
        is ShowCommonError -> {
            // Only this branch takes its text from the event itself, wrapped as PlainText rather
            // than a resource.
            CommonError(message = PlainText(event.message))
        }

        is DialogRequest -> {
            DialogUnknownErrorContent()
        }

        is ShowUpdateEffect -> {
            // Confirm calls executeStoreUpdate; cancel text is set but no cancel handler is
            // passed.
            DialogCustomContent(
                body = ResourceText(2131951685),
                confirmText = ResourceText(2131951684),
                cancelText = ResourceText(2131951683),
                onConfirmClick = viewModel::executeStoreUpdate,
            )
        }

        is ShowNoticeDialog -> {
            // Passes only a title, body and confirm text, with no click handlers.
            DialogCustomContent(
                title = ResourceText(2131951682),
                body  = ResourceText(2131951681),
                confirmText = ResourceText(2131951680),
            )
        }

        is ExoPlayerOwner      -> DialogCustomContent(
            title = ResourceText(2131951679),
            body = ResourceText(2131951678),
            confirmText = ResourceText(2131951677),
            cancelText = ResourceText(2131951676),
            onConfirmClick = viewModel::executeContact,
            onCancelClick = viewModel::cancelContact)

        is ArtiChatRoomEvent -> {
            val title = ResourceText(2131951690)
            // The body is an AnnotatedString so that the first part alone can take the
            // errorPrimary colour, with a blank line between the two parts.
            val body = buildAnnotatedString {
                withStyle(SpanStyle(color = errorPrimary)) {
                    append(context.getString(2131951688))
                }
                append("\n\n")
                append(context.getString(2131951689))
            }
            DialogCustomContent(
                title = title,
                annotatedBody = body,
                confirmText = ResourceText(2131951687),
                cancelText = ResourceText(2131951686),
                onConfirmClick = viewModel::executeParticipantList,
            )
        }
    }
    // One dialog is shown per event, after the branch has built its state.
    showDialog(dialogState)
}
