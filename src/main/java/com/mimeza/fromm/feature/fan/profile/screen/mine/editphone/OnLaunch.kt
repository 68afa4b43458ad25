/*
 * Launch action carrying the phone number and country code to edit.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

data class OnLaunch(
    val phone: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String
) : EditPhoneLaunchIntent
