package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

/** Back: returns the gender the screen opened with. */
object GenderOnClickBack : GenderEditAction
