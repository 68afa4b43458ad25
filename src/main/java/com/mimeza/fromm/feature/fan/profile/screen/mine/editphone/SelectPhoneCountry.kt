/*
 * Country picker state: whether it is shown, the selected country, the country list, and
 * firstIndex.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import app.model.misc.PhoneCountry

data class SelectPhoneCountry(
    val show: Boolean,
    val selected: PhoneCountry,
    val countries: List<PhoneCountry>,
    val firstIndex: Int
)
