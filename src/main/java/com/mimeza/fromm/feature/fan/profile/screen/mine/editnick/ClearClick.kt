package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

/** Empties the nickname field. */
internal data object ClearClick : NicknameEditEvent
