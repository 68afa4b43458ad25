package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

/** Back: goes back with the original nickname. */
internal data object BackClick : NicknameEditEvent
