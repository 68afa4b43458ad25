package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

/** Confirms the selected country and goes back with it. */
data object OnClickSelected : CountryEditAction
