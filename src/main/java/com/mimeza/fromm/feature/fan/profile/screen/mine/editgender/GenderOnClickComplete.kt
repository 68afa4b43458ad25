package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

/** Complete: returns the picked gender. */
object GenderOnClickComplete : GenderEditAction
