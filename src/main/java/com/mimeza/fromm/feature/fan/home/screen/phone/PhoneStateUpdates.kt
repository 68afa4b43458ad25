package com.mimeza.fromm.feature.fan.home.screen.phone

import com.mimeza.fromm.core.architecture.mvi.MviTransform

/** Closes the country selection sheet. */
val hideSelectCountryTransform = MviTransform {
    (it as PhoneState).run { copy(selectPhoneCountry = selectPhoneCountry.copy(show = false)) }
}

/** Shows the invalid-number text under the field. */
val showErrorTextTransform = MviTransform { (it as PhoneState).copy(showErrorText = true) }
