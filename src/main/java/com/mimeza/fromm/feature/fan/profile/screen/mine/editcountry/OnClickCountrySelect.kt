/*
 * An action carrying the tapped Country, which EditCountryActionBlock stores as the selected
 * country.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

import app.model.misc.Country

internal data class OnClickCountrySelect(
    val country: Country,
) : CountryEditAction
