package com.mimeza.fromm.feature.live.screen.setup

/** The title editor's confirm: the draft becomes the title. */
object OnConfirmTitle : SetupAction

/** The close button: leaves the set-up screen. */
object OnCloseClick : SetupAction

/** The title editor was dismissed without confirming. */
object OnDismissTitleEditor : SetupAction

/** A tap on the title: opens the title editor on the current title. */
object OnLiveTitleSelect : SetupAction

/** The target editor was dismissed without confirming. */
object OnDismissTargetEditor : SetupAction

/** Opens the target editor on the current targets. */
object OnConfirmEditedTargets : SetupAction

/** The target editor's confirm: the draft targets become the targets. */
object OnConfirmTargets : SetupAction

/** The system back button: leaves the set-up screen. */
object OnBackPressed : SetupAction
