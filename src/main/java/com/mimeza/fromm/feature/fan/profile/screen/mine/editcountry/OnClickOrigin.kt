package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

/** Back without a change: returns the country the screen opened with. */
data object OnClickOrigin : CountryEditAction
