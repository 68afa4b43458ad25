/*
 * Suspend callback that turns a gender unknown-error effect into a request to show the
 * unknown-error dialog through the injected showDialog function.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

internal class EditGenderDismissLambda(private val showDialog: (DialogState) -> Unit) :
    suspend (GenderShowUnknownError) -> Unit {

    /**
     * Only the GenderShowUnknownError object matches; showDialog shows the unknown-error dialog.
     */
    override suspend fun invoke(p1: GenderShowUnknownError) {
        // Matching uses equality with INSTANCE; any other GenderShowUnknownError value throws
        // NoWhenBranchMatchedException.
        when (p1) {
            GenderShowUnknownError.INSTANCE -> showDialog(DialogUnknownErrorContent())
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
