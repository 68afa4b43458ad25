/*
 * Visibility, current choice, loaded list and first index of the country picker.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone

import app.model.misc.PhoneCountry

data class SelectPhoneCountry(
    val show: Boolean,
    val selected: PhoneCountry,
    val countries: List<PhoneCountry>,
    val firstIndex: Int
)
