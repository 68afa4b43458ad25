package com.mimeza.fromm.feature.live.screen.access

// The access screen's actions that handleAction (AccessViewModelAction.kt) serves, and the
// navigation its branches ask of the screen.

/** Camera or microphone was refused: the screen asks whether to open the settings. */
data object RefreshAction : AccessAction, AccessIntent

/** The emitted form of [RefreshAction]: the refused-permission dialog. */
typealias RefreshEffect = RefreshAction

/** The guide's button: a host goes on to set up a new room. */
data object OpenGuideAction : AccessAction

/** Opens the system settings and leaves. */
data object ProfileAction : AccessAction

data object ShareAction : AccessAction

data object ConnectAction : AccessAction

data object BackAction : AccessAction

data object CloseAction : AccessAction

/** Goes on to the set-up of a new room. */
data object ResetAction : AccessViewState

/** Leaves the live screens. */
data object FinishNavigation : AccessViewState

/** Opens the system settings. */
data object ProfileLoadAction : AccessViewState
