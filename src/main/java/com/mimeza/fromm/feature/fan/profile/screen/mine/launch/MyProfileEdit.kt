/*
 * Holds an editing session: the original FanProfile plus one nullable override per field, where
 * null means unchanged. The resolved values are computed once when the object is built, so a copy
 * with new overrides gets fresh ones. The profile image prefers a thumbnail override, then the
 * full override, then the origin's display image.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import auth.FanProfile
import auth.FanProfile.Gender

data class Edit(
    val origin: FanProfile,
    val profileUrl: String?,
    val profileThumbnailUrl: String?,
    val backgroundUrl: String?,
    val nick: String?,
    val statusMessage: String?,
    val birthday: String?,
    val gender: Gender?,
    val phoneCountryCode: String?,
    val phoneCountryCodeNumber: String?,
    val phoneNumber: String?,
    val countryCode: String?,
) : MyProfileMode() {
    /**
     * Starts an edit session with no overrides, so every resolved value equals the origin's.
     */
    constructor(origin: FanProfile) : this(origin, null, null, null, null, null, null, null, null, null, null, null)

    // 수정된 값이 없으면 origin 의 값을 사용한다.
    val resolvedProfileUrl = if (profileThumbnailUrl == null) profileUrl ?: origin.displayImageUrl else profileThumbnailUrl
    val resolvedBackgroundUrl = backgroundUrl ?: origin.backgroundUrl
    val resolvedNick = nick ?: origin.nick
    val resolvedStatusMessage = statusMessage ?: origin.statusMessage
    /**
     * Birthday alone falls back to an empty string when neither the override nor the origin has
     * one.
     */
    val resolvedBirthday = birthday ?: origin.birthday ?: ""
    val resolvedGender = gender ?: origin.gender
    val resolvedPhoneCountryCode = phoneCountryCode ?: origin.phoneCountryCode
    val resolvedPhoneCountryCodeNumber = phoneCountryCodeNumber ?: origin.phoneCountryCodeNumber
    val resolvedPhoneNumber = phoneNumber ?: origin.phoneNumber
    val resolvedCountryCode = countryCode ?: origin.countryCode

    fun hasOverrides(): Boolean {
        return profileUrl != null || backgroundUrl != null || nick != null || statusMessage != null || birthday != null || gender != null || phoneNumber != null || countryCode != null
    }
}
