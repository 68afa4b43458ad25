/*
 * Suspend calls on the fan's account: forbidden-word checks keyed by keyName, withdrawal,
 * marketing consent with optional phone fields, and reading or saving the FanProfile.
 */
package repositories

import auth.FanProfile

interface FanRepository {
    suspend fun checkForbiddenWords(keyName: String, text: String)

    suspend fun withdrawalAccount()

    suspend fun updateMarketingInfo(
        isMarketingAgree: Boolean,
        phoneCountryCode: String?,
        phoneCountryCodeNumber: String?,
        phoneNumber: String?
    )

    suspend fun getFanProfile(isForceRefresh: Boolean): FanProfile

    suspend fun updateFanProfile(profile: FanProfile)
}

