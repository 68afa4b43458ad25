package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

/** Back: goes back with the original status. */
data object OnBack : EditStatusIntent
