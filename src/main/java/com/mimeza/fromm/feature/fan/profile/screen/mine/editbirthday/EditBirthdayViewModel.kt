/*
 * Runs birthday edit events as coroutines and turns failures into an unknown-error effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.launch

internal class EditBirthdayViewModel :
    BaseViewModel<EditBirthdayState, BirthdayEditEvent, MviMarker>(EditBirthdayState.INITIAL) {

    fun sendAction(action: BirthdayEditEvent) {
        // Each event runs in its own coroutine on dispatcher. The event builds its own block with
        // buildActionBlock, so the ViewModel holds no logic for each event.
        viewModelScope.launch(
            context = dispatcher,
            block = action.buildActionBlock(
                viewModel = this@EditBirthdayViewModel,
            ),
        )
    }

    override fun handleIntent(intent: MviAction) {
        // The cast throws ClassCastException for any MviAction that is not a BirthdayEditEvent.
        sendAction(intent as BirthdayEditEvent)
    }

    override suspend fun handleException(throwable: Throwable) {
        // The throwable is not inspected, so every failure produces the same ShowUnknownError
        // effect.
        emitEffect(
            effect = ShowUnknownError.INSTANCE,
        )
    }
}
