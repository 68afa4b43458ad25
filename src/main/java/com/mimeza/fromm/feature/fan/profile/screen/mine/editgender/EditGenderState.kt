/*
 * Holds the gender loaded at launch next to the one currently selected, so back can return the
 * first and complete the second.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import auth.FanProfile

public data class EditGenderState public constructor(
    public val originGender: FanProfile.Gender,
    public val editedGender: FanProfile.Gender,
) : MviIntent {

    public companion object {
        public val DEFAULT: EditGenderState = EditGenderState(FanProfile.Gender.NONE, FanProfile.Gender.NONE)
    }
}
