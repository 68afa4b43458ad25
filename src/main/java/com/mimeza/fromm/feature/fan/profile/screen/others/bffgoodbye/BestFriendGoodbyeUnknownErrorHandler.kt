/*
 * Turns each ShowUnknownError effect into an unknown-error dialog by handing a new
 * DialogUnknownErrorContent to the showDialog callback given at construction.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import kotlin.coroutines.Continuation

internal class BestFriendGoodbyeUnknownErrorHandler(private val showDialog: (DialogState) -> Unit) :
    Function2<ShowUnknownError, Continuation<Unit>, Any?> {
    override fun invoke(
        unknownError: ShowUnknownError,
        continuation: Continuation<Unit>
    ): Any? {
        return when (unknownError) {
            is ShowUnknownError -> {
                showDialog(DialogUnknownErrorContent())
                // Unit is returned straight away as the finished result; the continuation is never
                // used.
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
