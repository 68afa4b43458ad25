package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import app.text.PlainText
import app.text.ResourceText
import com.mimeza.fromm.R

internal fun showArtiThemeDialog(
    effect: ArtThemeEvent,
    showDialog: (DialogState) -> Unit,
    viewModel: ArtiThemeViewModel
) {
    when (effect) {
        is Apply -> {
            // Confirming passes this effect's theme back to the view model; cancel has no handler
            // here.
            showDialog(
                DialogCustomContent(
                    title = PlainText(effect.theme.artiTheme.name),
                    body = ResourceText(R.string.apply_arti_theme_popup_desc),
                    confirmText = ResourceText(R.string.apply),
                    cancelText = ResourceText(R.string.cancel),
                    onConfirmClick = { viewModel.action(OnClickConfirmApplyDialog(effect.theme)) }
                )
            )
        }

        is FriendError -> {
            // The theme name fills the string's argument, so the body names the theme the error
            // concerns.
            showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.caution),
                    body = ResourceText(
                        resToken = R.string.canceled_friend_error_popup_body,
                        args = listOf(effect.theme.artiTheme.name)
                    ),
                    confirmText = ResourceText(R.string.confirm),
                    cancelText = ResourceText(R.string.canceled_friend_error_popup_cancel),
                    onConfirmClick = { viewModel.action(OnClickConfirmFriendErrorDialog(effect.theme)) }
                )
            )
        }

        // ShowError is matched by equality, and no effect fields are passed on.
        ShowError -> showDialog(DialogUnknownErrorContent())
        is VersionError -> {
            // Confirming asks the view model to open the store for the app update.
            showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.version_arti_error_title),
                    body = ResourceText(
                        resToken = R.string.version_arti_error_body,
                        args = listOf(effect.theme.artiTheme.name)
                    ),
                    confirmText = ResourceText(R.string.update),
                    cancelText = ResourceText(R.string.later),
                    onConfirmClick = { viewModel.action(OnClickConfirmVersionErrorDialog(effect.theme)) }
                )
            )
        }
    }
}
