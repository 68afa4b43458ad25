package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

/** Back button: reports whether auto-renewal was turned on here. */
data object Back : InfoEvent

/** Close button: reports no change. */
data object Close : InfoEvent

/** Checks whether the plan can renew automatically and asks to confirm. */
data object Refresh : InfoEvent

/** Confirmed renewal: turns auto-renewal on. */
data object ActivateRenewal : InfoEvent

/** Opens the arti's store. */
data object ToStoreClick : InfoEvent

/** Dialog shown for an error whose message is the unknown-error text, or for non-app errors. */
data object UnknownError : InfoUiState

/** Asks to confirm the automatic renewal. */
data object RenewalConfirm : InfoUiState

/** Automatic renewal is not available for this plan. */
data object RenewalFailed : InfoUiState
