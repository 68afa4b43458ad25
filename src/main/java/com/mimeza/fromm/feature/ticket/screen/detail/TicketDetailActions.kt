package com.mimeza.fromm.feature.ticket.screen.detail

// The detail screen's actions (DetailEffect) and the view model's events (DetailEvent).

/** The buy button after the BFF-only sheet. */
data object ConfirmBuy : DetailEffect

/** Reads whether the fan agreed to the paid-service terms. */
data object CheckAgreement : DetailEffect

data object BuyNowClicked : DetailEffect

data class DowngradeConfirmed(val confirmed: Boolean) : DetailEffect

data object DowngradeCancelled : DetailEffect

data object BackClicked : DetailEffect

data object ToTermsDetails : DetailEffect

data class AgreeTerms(val makeAgreed: Boolean) : DetailEffect

data object ResetAgreement : DetailEffect

data object BFFOnlyClicked : DetailEffect

data class SelectArtist(val artisId: String) : DetailEffect

data object NavigateToLogin : DetailEvent

data object NavigateToTermsDetail : ClickEffect

data object ShowGenericError : DetailDialog

/** The store failed the purchase; the fan may try again. */
data object ShowRetryPrompt : DetailDialog

/** The ticket can't be bought with the store account's purchase. */
data object ShowPurchaseFailed : DetailDialog
