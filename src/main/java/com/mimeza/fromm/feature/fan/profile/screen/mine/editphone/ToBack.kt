/*
 * Back-navigation effect carrying the phone number and country code values.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

data class ToBack(
    val phone: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String
) : EditPhoneEffect.Navigation
