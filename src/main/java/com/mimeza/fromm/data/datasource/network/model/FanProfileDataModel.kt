/*
 * Carries one fan profile as exchanged over the network, with id, email, nick and isMarketingAgree
 * required and every other field nullable.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up FanProfileDataModelJsonAdapter by name to read and
 * write this type.
 */
@JsonClass(generateAdapter = true)
data class FanProfileDataModel(
    val id: String,
    val email: String,
    val nick: String,
    val birthday: String?,
    val gender: Int?,
    val countryCode: String?,
    val profileUrl: String?,
    val profileUrlThumbnail: String?,
    val backgroundUrl: String?,
    val statusMessage: String?,
    val isMarketingAgree: Boolean,
    val phoneCountryCode: String?,
    val phoneCountryCodeNumber: String?,
    val phoneNumber: String?,
    val pushToken: String?,
    val createdAt: String?,
    val databaseId: String?,
)
