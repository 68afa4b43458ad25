/*
 * Reduces gender edit actions on viewModelScope. Launch seeds both state fields from an enum
 * ordinal, and gender clicks change only editedGender. Back emits a ToBack effect carrying the
 * original gender, while complete emits one carrying the edited gender. handleException turns any
 * throwable it receives into a GenderShowUnknownError effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import auth.FanProfile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class EditGenderViewModel : BaseViewModel<EditGenderState, GenderEditEvent, MviMarker>(EditGenderState.DEFAULT) {

    override suspend fun handleException(throwable: Throwable): Unit {
        emitEffect(GenderShowUnknownError.INSTANCE)
    }

    public fun dispatchAction(action: GenderEditEvent): Unit {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is GenderEditAction -> when (action) {
                    is GenderOnLaunch -> state.update { currentState ->
                        // The launch argument is the enum ordinal; unknown values fall back to NONE.
                        val gender: FanProfile.Gender =
                            FanProfile.Gender.entries.getOrNull(action.gender) ?: FanProfile.Gender.NONE
                        // Both fields start equal, so back and complete return the same gender
                        // until a gender is clicked.
                        currentState.copy(originGender = gender, editedGender = gender)
                    }
                    // Back discards any clicked choice by reading originGender from the current
                    // state.
                    GenderOnClickBack -> emitEffect(ToBack(state.value.originGender))
                    // Complete returns the latest clicked gender, or the launch value if nothing
                    // was clicked.
                    GenderOnClickComplete -> emitEffect(ToBack(state.value.editedGender))
                    is OnClickGender -> state.update { currentState ->
                        currentState.copy(originGender = currentState.originGender, editedGender = action.gender)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun handleIntent(intent: MviAction): Unit {
        this.dispatchAction(intent as GenderEditEvent)
    }
}
