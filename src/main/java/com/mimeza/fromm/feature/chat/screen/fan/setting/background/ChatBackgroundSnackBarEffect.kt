/*
 * Turns each error signal into a snack bar message read from string resources and hands it to
 * showSnackBar.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.feature.chat.R

// Shows the upload error snack bar; the message is empty without a context
internal class ChatBackgroundSnackBarEffect(
    private val context: Context?,
    private val showSnackBar: (FrommSnackBarData) -> Unit
) : suspend (ChatBackgroundFeatureAction.ErrorSignals) -> Unit {
    override suspend fun invoke(signal: ChatBackgroundFeatureAction.ErrorSignals) {
        // With a null context the safe call skips the lookup, and orEmpty turns the null into an
        // empty message instead of failing.
        val message = when (signal) {
            // An empty format-argument array is spread in, so no placeholders are filled.
            ChatBackgroundFeatureAction.ErrorSignals.ErrorSignals -> context?.getString(
                R.string.android_upload_image_error_alert,
                *emptyList<Any>().toTypedArray()
            ).orEmpty()
        }
        // The snack bar is shown even when the message is empty.
        showSnackBar(FrommSnackBarData(message))
    }
}
