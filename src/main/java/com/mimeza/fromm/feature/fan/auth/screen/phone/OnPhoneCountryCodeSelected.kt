/*
 * Carries the picked country; the view model reapplies the number and hides the picker.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

import app.model.misc.PhoneCountry

data class OnPhoneCountryCodeSelected(val selected: PhoneCountry) : PhoneAction()
