package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import app.text.PlainText
import app.text.ResourceText

private suspend fun showArtiThemeDialog(
    effect: ArtThemeEffect,
    showDialog: (DialogState) -> Unit,
    viewModel: ArtiThemeViewModel
) {
    when (effect) {
        is ArtThemeEffect.ApplyEffect -> {
            // Confirming passes this same effect back to the view model; cancel has no handler
            // here.
            showDialog(
                DialogCustomContent(
                    title = PlainText(effect.theme.info.creatorInfo.nickname),
                    body = ResourceText(R.string.apply_arti_theme_popup_desc),
                    confirmText = ResourceText(R.string.apply),
                    cancelText = ResourceText(R.string.cancel),
                    onConfirmClick = { viewModel.dispatchAction(effect) }
                )
            )
        }

        is ArtThemeEffect.FriendErrorEffect -> {
            // Nickname fills the string's argument, so the body names the creator the error
            // concerns.
            showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.caution),
                    body = ResourceText(
                        stringRes = R.string.canceled_friend_error_popup_body,
                        args = listOf(effect.theme.info.creatorInfo.nickname)
                    ),
                    confirmText = ResourceText(R.string.confirm),
                    cancelText = ResourceText(R.string.canceled_friend_error_popup_cancel),
                    onConfirmClick = { viewModel.dispatchAction(effect) }
                )
            )
        }

        // UserLevelSwitchMap is matched by equality, and no effect fields are passed on.
        ArtThemeEffect.UserLevelSwitchMap -> showDialog(DialogUnknownErrorContent())
        is ArtThemeEffect.VersionErrorEffect -> {
            // Confirming dispatches ArtiThemeSelectAction rather than the effect itself, unlike
            // the other branches.
            showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.version_arti_error_title),
                    body = ResourceText(
                        stringRes = R.string.version_arti_error_body,
                        args = listOf(effect.theme.info.creatorInfo.nickname)
                    ),
                    confirmText = ResourceText(R.string.update),
                    cancelText = ResourceText(R.string.later),
                    onConfirmClick = { viewModel.dispatchAction(ArtThemeAction.ArtiThemeSelectAction) }
                )
            )
        }
    }
}
