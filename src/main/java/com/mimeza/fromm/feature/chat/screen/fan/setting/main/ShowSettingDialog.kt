/*
 * Turns a MainSettingEffect into a DialogState and gives it to the caller's showDialog callback.
 * The dialog's buttons route the user's choice back to the view model as intents through
 * handleIntent, so the view model both triggers a dialog and receives its outcome. Effects with no
 * dialog branch return before the callback runs.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.common.compose.components.button.FrommButtonSize
import com.mimeza.fromm.common.compose.components.button.FrommPrimaryButton
import com.mimeza.fromm.common.compose.components.dialog.CustomDialog
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.theme.FrommTheme
import com.mimeza.fromm.feature.chat.R
import app.text.ResourceText

/**
 * 팬 채팅 설정 화면의 다이얼로그를 표시합니다.
 *
 * ## 동작 방식
 * - MainSettingEffect에 따라 다이얼로그를 구성해 표시합니다.
 *
 * ## 파라미터
 * @param effect 화면 이벤트
 * @param viewModel MainSetting ViewModel
 * @param showDialog 다이얼로그 표시 콜백
 */
internal fun showSettingDialog(
    effect: MainSettingEffect,
    viewModel: FanChatSettingViewModel,
    showDialog: (DialogState) -> Unit,
) {
    // Each dialog effect maps to exactly one DialogState, so showDialog runs once per such effect;
    // the view model's other effects show none.
    val dialog: DialogState = when (effect) {
        // Only the confirm button is wired to the view model here; confirming sends
        // DialogCloseConfirmed.
        DialogRequestClosed -> {
            DialogCustomContent(
                title = ResourceText(R.string.fan_chat_main_setting_dialog_closed_title),
                body = ResourceText(R.string.fan_chat_main_setting_dialog_closed_body),
                confirmText = ResourceText(R.string.fan_chat_main_setting_dialog_confirm_btn),
                cancelText = ResourceText(R.string.fan_chat_main_setting_dialog_cancel_btn),
                onConfirmClick = { viewModel.handleIntent(DialogCloseConfirmed) },
            )
        }

        // The same ArtiProfileArgs object is both the effect matched here and the intent sent back
        // when the user confirms.
        ArtiProfileArgs -> {
            DialogCustomContent(
                title = ResourceText(R.string.fan_chat_main_setting_dialog_unavailable_title),
                body = ResourceText(R.string.fan_chat_main_setting_dialog_unavailable_body),
                confirmText = ResourceText(R.string.fan_chat_main_setting_dialog_got_it),
                cancelText = ResourceText(R.string.fan_chat_main_setting_dialog_unavailable_cancel_btn),
                onConfirmClick = { viewModel.handleIntent(ArtiProfileArgs) },
            )
        }

        // Uses the exit-screen strings; confirming sends ToChat to the view model.
        ChatMessageComposables -> {
            DialogCustomContent(
                title = ResourceText(R.string.fan_chat_exit_screen_dialog_title),
                body = ResourceText(R.string.fan_chat_exit_screen_dialog_description),
                confirmText = ResourceText(R.string.fan_chat_exit_screen_dialog_confirm_btn),
                cancelText = ResourceText(R.string.fan_chat_exit_screen_dialog_cancel_btn),
                onConfirmClick = { viewModel.handleIntent(ToChat) },
            )
        }

        // Builds its own layout instead of DialogCustomContent; the content lambda holds
        // composable calls, so it runs when the dialog is composed, not during this function.
        DialogRequestInfo -> CustomDialog {
            Column(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .background(FrommTheme.colors.backgroundSecondary)
                    .padding(FrommTheme.spacing.size20),
                horizontalAlignment = Alignment.Companion.CenterHorizontally,
            ) {
                // stringResource resolves here at composition time, unlike the ResourceText values
                // that the other branches pass on unresolved.
                Text(
                    text = stringResource(R.string.fan_chat_main_setting_info_dialog_title),
                    style = FrommTheme.typography.textHeadingH4,
                    color = FrommTheme.colors.textPrimary,
                )

                // The size20 gap matches the column's padding, so the title, button and edges are
                // spaced evenly.
                Spacer(modifier = Modifier.Companion.height(FrommTheme.spacing.size20))

                // The single button sends DialogCloseClosed, so this dialog offers no cancel
                // choice from this code.
                FrommPrimaryButton(
                    onClick = {
                        viewModel.handleIntent(DialogCloseClosed)
                    },
                    modifier = Modifier.Companion.fillMaxWidth(),
                    frommButtonSize = FrommButtonSize.LARGE,
                ) {
                    Text(
                        text = stringResource(R.string.fan_chat_main_setting_dialog_got_it),
                        color = FrommTheme.colors.buttonPrimaryTextContent,
                    )
                }
            }
        }

        // A generic error dialog with no callback into the view model.
        ErrorEffect -> {
            DialogUnknownErrorContent()
        }

        else -> return
    }

    // Reached only from the five named branches, because the else branch returns first.
    showDialog(dialog)
}
