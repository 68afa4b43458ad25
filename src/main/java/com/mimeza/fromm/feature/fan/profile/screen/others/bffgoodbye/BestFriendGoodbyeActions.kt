package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.core.architecture.mvi.MviMarker
import friends.NotFriend

data object CloseClick : GoodbyeEvent()

/** Says goodbye to the best friend. */
data object ConfirmClick : GoodbyeEvent()

/** Leaves the screen; friend is the arti as re-read after a goodbye, null when closed. */
data class Navigation(val friend: NotFriend?) : MviMarker
