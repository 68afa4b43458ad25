/*
 * Turns an access intent into one dialog state and hands it to showDialog: a generic error dialog,
 * a confirm/cancel prompt, or a notice listing restricted targets. The button callbacks do not
 * change the dialog themselves; they send actions back through viewModel.sendAction, so the view
 * model decides what happens next.
 */
package com.mimeza.fromm.feature.live.screen.access

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import app.text.ResourceText

/** Shows a dialog based on the current [signal][AccessIntent]. */
internal suspend fun showAccessDialog(
    signal: AccessIntent,
    showDialog: (DialogState) -> Unit,
    viewModel: AccessViewModel,
    context: Context,
    keyPrimary: Color,
) {
    // The when is used as a value and has no else branch, so it must cover every kind of signal.
    val state = when (signal) {
        UserLevelSwitchMap -> DialogUnknownErrorContent()

        RefreshAction -> DialogCustomContent(
            title = ResourceText(2131951649),
            body = ResourceText(2131951648),
            confirmText = ResourceText(2131951647),
            cancelText = ResourceText(2131951646),
            onConfirmClick = { viewModel.sendAction(ProfileAction) },
            onCancelClick = { viewModel.sendAction(BackAction) },
        )

        is ShowRestrictedTarget -> with(signal.targets) {
            val targetList = buildAnnotatedString {
                // One label per target, in the enum's declaration order
                val restrictedTargetList = map {
                    // Any ordinal above 2 throws, so a new target kind needs its own label here.
                    when (it.ordinal) {
                        0 -> context.getString(2131952323)

                        1 -> context.getString(2131952322)

                        2 -> context.getString(2131952321)

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                append(context.getString(2131951651))
                append("\n")
                // Only the target lines take keyPrimary; the heading above them keeps the default
                // style.
                withStyle(SpanStyle(color = keyPrimary)) {
                    // Each label gets the prefix character, and the lines are joined by newlines,
                    // so two targets give two prefixed lines with no trailing newline.
                    restrictedTargetList.joinToString("\n", transform = { "\u318d$it" }).let(::append)
                }
            }

            DialogCustomContent(
                title = ResourceText(2131951652),
                annotatedBody = targetList,
                confirmText = ResourceText(2131951650),
                onConfirmClick = { viewModel.sendAction(CloseAction) },
            )
        }
    }

    // Runs once whichever branch matched, unless the target mapping threw.
    showDialog(state)
}
