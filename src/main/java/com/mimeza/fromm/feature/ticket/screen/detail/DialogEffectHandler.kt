/*
 * Maps each detail event to a dialog state and hands it to showDialog, while events with no
 * mapping return without showing anything. For a downgrade it builds a styled body in which the
 * upcoming title line and the end date are drawn in annotatedColor.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.mimeza.fromm.common.compose.components.dialog.CommonError as CommonErrorDialog
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.PlainText
import app.text.ResourceText
import app.util.AppHelpers

/** 다이얼로그 이펙트를 처리한다. */
internal fun DialogEffectHandler(
    context: Context,
    showDialog: (DialogState) -> Unit,
    annotatedColor: Color,
    viewModel: TicketDetailViewModel,
): suspend (DetailEvent) -> Unit = handler@{ event ->
    val dialog: DialogState = when (event) {
        // Object events such as this one are matched by equality, and the others are matched by
        // type.
        ShowRetryPrompt -> CommonErrorDialog(
            ResourceText(2131952145)
        )

        is CommonError -> {
            // The message comes straight from the event as plain text, not from a resource.
            CommonErrorDialog(
                PlainText(event.message)
            )
        }

        is DowngradeTicket -> {
            // This same string is formatted into the description, so indexOf below finds where it
            // was placed.
            val endAtText = AppHelpers.formatShortDate(event.endAt, context)
            val description = context.getString(2131952902, endAtText)
            // 본문 안에서 종료 일시 부분만 강조 색으로 표시한다.
            val startIndex = description.indexOf(endAtText)
            // This is the index just past the date: a date starting at 10 with length 5 gives 15.
            val endIndex = endAtText.length + startIndex
            // Only confirm has a handler, and it sends DowngradeConfirmed to the ViewModel.
            DialogCustomContent(
                title = ResourceText(2131952905),
                annotatedBody = buildAnnotatedString {
                    append(context.getString(2131952904, event.currentTitle))
                    append("\n")
                    withStyle(SpanStyle(color = annotatedColor)) {
                        append(context.getString(2131952903, event.upcomingTitle))
                    }
                    // The description is split into three parts (before the date, the date, after
                    // the date), which together rebuild it with only the date styled.
                    append(description.substring(0, startIndex))
                    withStyle(SpanStyle(color = annotatedColor)) {
                        append(endAtText)
                    }
                    append(description.substring(endIndex))
                },
                confirmText = ResourceText(2131951821),
                cancelText = ResourceText(2131951820),
                onConfirmClick = {
                    viewModel.action(
                        DowngradeConfirmed(true)
                    )
                }
            )
        }

        ShowPurchaseFailed -> DialogCustomContent(
            title = ResourceText(2131952931),
            body = ResourceText(2131952930),
            confirmText = ResourceText(2131951825)
        )

        // Any other event returns from the labeled lambda, so showDialog is not called.
        ShowGenericError -> DialogUnknownErrorContent()
        else -> return@handler
    }
    showDialog(dialog)
}
