package com.mimeza.fromm.feature.fan.auth.screen.phone

/** Opens the country-code picker, loading the countries first. */
data object OnCountryCodeClicked : PhoneAction()

/** Saves the number with the given marketing consent and moves on. */
data class OnNextClicked(val marketingAgree: Boolean) : PhoneAction()

/** Closes the country-code picker. */
data object OnBackClicked : PhoneAction()
