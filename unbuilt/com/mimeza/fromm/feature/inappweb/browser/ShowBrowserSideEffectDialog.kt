/*
 * Turns each browser side effect into exactly one dialog content value and shows it through
 * showDialog. BrowserErrorEvent uses the shared unknown-error content, and every other case builds
 * DialogCustomContent from string resources. Only three branches attach a confirm action, and each
 * posts a different BrowserEvent back to the view model. The rest set confirm text alone.
 */
package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.inappweb.R
import app.text.ResourceText

/**
 * Shows browser dialogs
 */
private fun showBrowserSideEffectDialog(
    effect: BrowserSideEffect,
    viewModel: InAppBrowserViewModel,
    showDialog: (DialogState) -> Unit,
) {
    // The when has no else branch, so each BrowserSideEffect case needs its own branch here for
    // the assignment to compile.
    val dialogContent = when (effect) {
        BrowserErrorEvent -> DialogUnknownErrorContent()
        // DialogRequest and PostCreationEvent are the only dialogs with cancel text. They share
        // the same body and differ in title and in the event sent on confirm, DialogAction here
        // and ShareDialogAction below.
        DialogRequest ->
            DialogCustomContent(
                title = ResourceText(R.string.allow_fromm_title),
                body = ResourceText(R.string.allow_fromm_description),
                confirmText = ResourceText(R.string.ok),
                cancelText = ResourceText(R.string.cancel),
                onConfirmClick = { viewModel.navigateTo(BrowserEvent.DialogAction) }
            )

        PostCreationEvent ->
            DialogCustomContent(
                title = ResourceText(R.string.dialog_title_share),
                body = ResourceText(R.string.allow_fromm_description),
                confirmText = ResourceText(R.string.ok),
                cancelText = ResourceText(R.string.cancel),
                onConfirmClick = { viewModel.navigateTo(BrowserEvent.ShareDialogAction) }
            )

        // This branch and every later one except ConfirmDialogEvent pass no onConfirmClick, so
        // confirming them posts no event to the view model.
        AnnouncementDialogEvent ->
            DialogCustomContent(
                title = ResourceText(R.string.backstage_media_show_background_title),
                body = ResourceText(R.string.dialog_description_fromm_multi),
                confirmText = ResourceText(R.string.settings),
            )

        MediaPreviewEvent ->
            DialogCustomContent(
                title = ResourceText(R.string.stream_started_title),
                body = ResourceText(R.string.camera_permission_manual),
                confirmText = ResourceText(R.string.camera_permission_settings),
            )

        LongPressNotificationEvent ->
            DialogCustomContent(
                title = ResourceText(R.string.denied_gallery_access_title),
                body = ResourceText(R.string.denied_gallery_access_description),
                confirmText = ResourceText(R.string.denied_gallery_access_settings),
            )

        BoostPurchaseMessageEvent ->
            DialogCustomContent(
                title = ResourceText(R.string.relogin_title),
                body = ResourceText(R.string.relogin_description),
                confirmText = ResourceText(R.string.backstage_media_show_background_button),
            )

        // LongPressDownloadEvent and LongPressDownloadConfirmEvent share title and confirm text
        // and differ only in body, single media content versus multimedia content.
        LongPressDownloadEvent ->
            DialogCustomContent(
                title = ResourceText(R.string.backstage_media_show_background_title),
                body = ResourceText(R.string.backstage_media_show_background_content),
                confirmText = ResourceText(R.string.backstage_media_show_background_button),
            )

        // The braces only wrap the expression, so the block's last value is still the dialog
        // content; confirming sends LongPressInterruptEvent.
        ConfirmDialogEvent -> {
            DialogCustomContent(
                title = ResourceText(R.string.live_contribute_caution_title),
                body = ResourceText(R.string.live_contribute_caution_content),
                confirmText = ResourceText(R.string.settings),
                onConfirmClick = { viewModel.navigateTo(BrowserEvent.LongPressInterruptEvent) },
            )
        }

        LongPressDownloadConfirmEvent ->
            DialogCustomContent(
                title = ResourceText(R.string.backstage_media_show_background_title),
                body = ResourceText(R.string.backstage_multimedia_show_background_content),
                confirmText = ResourceText(R.string.backstage_media_show_background_button),
            )

        CopyContentEvent ->
            DialogCustomContent(
                title = ResourceText(R.string.tap_to_pay_setup_permission_denied_title),
                body = ResourceText(R.string.tap_to_pay_setup_permission_denied_message),
                confirmText = ResourceText(R.string.okay),
            )
    }

    // Called once per effect after the branch picks the content. showDialog receives only the
    // content and not the effect itself.
    showDialog(dialogContent)
}
