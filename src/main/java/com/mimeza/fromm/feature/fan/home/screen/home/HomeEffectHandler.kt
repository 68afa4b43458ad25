/*
 * Turns a home screen effect into a dialog and hands it to the caller's showDialog callback.
 * LiveStateChanged reuses the supplied batteryGuideDialogItem, SheetRequest builds an
 * unsupported-live-mode dialog from string resources, and ExoPlayerOwner shows the default
 * unknown-error dialog.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import app.text.ResourceText
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.feature.fan.home.R

/**
 * 이펙트
 */
internal fun HomeViewModel.handleHomeScreenEffect(
    effect: HomeScreenEffect,
    showDialog: (DialogState) -> Unit,
    batteryGuideDialogItem: DialogCustomContent,
) {
    when (effect) {
        LiveStateChanged -> {
            showDialog(batteryGuideDialogItem)
        }

        // The confirm lambda captures this view model, so navigateToSurveyWebView runs only when
        // the user presses confirm.
        SheetRequest -> {
            showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.not_supported_live_mode),
                    body = ResourceText(R.string.not_supported_live_mode_des),
                    confirmText = ResourceText(R.string.not_supported_live_mode_not_supported_mode_confirm),
                    onConfirmClick = {
                        navigateToSurveyWebView()
                    },
                )
            )
        }

        ExoPlayerOwner -> {
            showDialog(DialogUnknownErrorContent())
        }
    }
}
