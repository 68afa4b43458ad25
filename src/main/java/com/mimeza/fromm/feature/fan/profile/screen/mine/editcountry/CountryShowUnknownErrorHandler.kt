/*
 * Turns an unknown-error effect into a dialog request through the showDialog callback, so the
 * caller decides how the dialog is displayed.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

internal class CountryShowUnknownErrorHandler(
    private val showDialog: (DialogState) -> Unit
) : suspend (CountryShowUnknownError) -> Unit {

    /**
     * showDialog shows the unknown-error dialog for each ShowUnknownError received.
     */
    override suspend fun invoke(action: CountryShowUnknownError) {
        // Only the INSTANCE value opens a dialog. Any other value matches no branch and does
        // nothing.
        when (action) {
            CountryShowUnknownError.INSTANCE -> showDialog(DialogUnknownErrorContent())
        }
    }
}
