package com.mimeza.fromm.feature.live.screen.setup

/** Leaves the set-up screen. */
object SetupFinishNavigation : SetupEffect

/** Opens the title editor sheet. */
object ShowTitleEditor : SetupEvent

/** Opens the target editor sheet. */
object ShowTargetEditor : SetupEvent

/** Closes the target editor sheet. */
object HideTargetEditor : SetupEvent

/** The room could not be made for the chosen targets: the host picks them again. */
object PickResult : SetupUiEvent

/** The room was not made (one is already open, or the request failed). */
object CancelledResult : SetupUiEvent
