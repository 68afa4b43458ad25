package com.mimeza.fromm.feature.frienddetail.screen.main

/** Loads the friends and the ticket when the screen opens. */
data object OnLaunch : MainEffect

data object OnClickBack : MainEffect

data object OnClickAddFriend : MainEffect

data object OnClickEditSubscription : MainEffect

/** The ticket changes to one with fewer slots: choose the friends who leave. */
data object OnClickGoodbye : MainEffect

/** Asks to confirm the cancellation, showing when the ticket ends. */
data object OnClickCancelSubscription : MainEffect

/** Cancellation confirmed in the expiry dialog. */
data object SubmitPurchaseClick : MainEffect

data object ToBack : MainUiState

data object ToSearchArti : MainUiState

/** The fan's subscription page, to change or cancel the ticket. */
data object ToSubscription : MainUiState

/** The goodbye selection ("goodbye" of the friend-detail graph). */
data object ToGoodbye : MainUiState

/** Every failure other than authorization: the unknown-error dialog. */
data object ErrorSignals : MainIntent

/** The session is no longer valid. */
data object AuthorizationError : MainIntent
