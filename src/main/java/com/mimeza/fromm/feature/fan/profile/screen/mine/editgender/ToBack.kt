/*
 * Back-navigation effect carrying originGender on back or editedGender on complete.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import auth.FanProfile

public data class ToBack(public final val gender: FanProfile.Gender) : MviMarker {

}
