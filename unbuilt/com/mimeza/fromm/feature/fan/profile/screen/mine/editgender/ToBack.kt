package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.user.FanProfile

/**
 * Carries origin gender on back and edited gender on complete.
 */
public data class ToBack(public final val gender: FanProfile.Gender) : MviMarker {

}
