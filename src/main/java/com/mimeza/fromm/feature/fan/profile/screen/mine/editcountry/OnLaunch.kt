/*
 * Action carrying the country code the edit-country screen opens with.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

data class OnLaunch(val countryCode: String) : CountryEditAction
