package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

/** Save: checks the edited status for forbidden words, then goes back with it. */
data object OnSave : EditStatusIntent
