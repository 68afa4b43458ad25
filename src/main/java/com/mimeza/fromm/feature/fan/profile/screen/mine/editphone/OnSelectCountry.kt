/*
 * Action for choosing a country, with its name and phone code values.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

data class OnSelectCountry(
    val name: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String
) : EditPhoneCountryIntent
