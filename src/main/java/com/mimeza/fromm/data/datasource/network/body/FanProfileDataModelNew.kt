package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

/**
 * Only userId must be present in JSON; username and databaseId fall back to their defaults when
 * their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class FanProfileDataModelNew(
    val backgroundUrl: String?,
    val birthday: String?,
    val countryCode: String?,
    val gender: String?,
    val nick: String?,
    val phone: String?,
    val phoneCountryCode: String?,
    val profileUrl: String?,
    val statusMessage: String?,
    val userId: String,
    var username: String = "",
    val databaseId: String? = "1",
    // Set once the fan has answered the marketing consent (PUT /v2/user/fan/marketing); absent before.
    val isMarketingAgree: Boolean? = null,
    // The calling code of phoneCountryCode ("+82"), as ProfileRequest saves it.
    val phoneCountryCodeNumber: String? = null,
)
