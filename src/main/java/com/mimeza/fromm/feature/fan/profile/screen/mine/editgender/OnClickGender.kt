/*
 * Carries the tapped gender, which the view model stores as editedGender.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import auth.FanProfile

public data class OnClickGender(public final val gender: FanProfile.Gender) : GenderEditAction {

}
