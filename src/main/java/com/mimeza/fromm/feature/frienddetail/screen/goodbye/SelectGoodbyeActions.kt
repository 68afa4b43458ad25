package com.mimeza.fromm.feature.frienddetail.screen.goodbye

/** Loads the friends and slots when the screen opens. */
data object SubmitAction : GoodbyeEffect

data object BackAction : GoodbyeEffect

/** Schedules the goodbye of the selected friends. */
data object ConfirmAction : GoodbyeEffect

/** Load failed: the unknown-error dialog, then home. */
data object NavigateToHome : GoodbyeIntent

/** No plan change needs a goodbye: the dialog, then back. */
data object NavigateBack : GoodbyeIntent

/** The plan has ended: the dialog, then on. */
data object NavigateToNext : GoodbyeIntent
