package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

/** Save: checks the edited nickname for forbidden words, then goes back with it. */
internal data object SubmitClick : NicknameEditEvent
