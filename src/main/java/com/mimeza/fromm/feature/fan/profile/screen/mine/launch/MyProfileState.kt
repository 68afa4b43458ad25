/*
 * Immutable screen state that starts in view mode with an empty profile, no spinner and edit mode
 * off.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import auth.FanProfile
import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class MyProfileState(
    val mode: MyProfileMode,
    val showLoadingSpinner: Boolean,
    val editMode: Boolean,
) : MviIntent {
    companion object {
        val initialState = MyProfileState(Profile(FanProfile.EMPTY), false, false)
    }
}
