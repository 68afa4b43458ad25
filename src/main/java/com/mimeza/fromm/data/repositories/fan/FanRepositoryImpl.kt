/*
 * Handles fan account operations against AppApiService and keeps the cached fan profile in step
 * with the server. Each method sends one request and converts the response with toResult and an
 * error converter for that endpoint. Every failure case becomes a thrown exception, so a method
 * that returns has succeeded. Profile data is cached in two shapes in ApiCacheDataSource,
 * FanProfileDataModel and FanProfileDataModelNew, and the write methods update them only after the
 * server accepts the change. getFanProfile serves the FanProfileDataModelNew cache unless a
 * refresh is forced, and a fetch also stores the email and user id in the session preferences.
 */
package com.mimeza.fromm.data.repositories.fan

import auth.FanProfile
import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.core.model.exceptions.CommonException
import com.mimeza.fromm.core.model.exceptions.UserException
import com.mimeza.fromm.core.model.exceptions.toAppException
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.CheckForbiddenWordsError
import com.mimeza.fromm.data.datasource.network.body.CheckForbiddenWordsRequest
import com.mimeza.fromm.data.datasource.network.body.FanProfileDataModelNew
import com.mimeza.fromm.data.datasource.network.body.MarketingAgreeError
import com.mimeza.fromm.data.datasource.network.body.MarketingAgreeRequest
import com.mimeza.fromm.data.datasource.network.body.ProfileError
import com.mimeza.fromm.data.datasource.network.body.ProfileErrorNew
import com.mimeza.fromm.data.datasource.network.body.ProfileRequest
import com.mimeza.fromm.data.datasource.network.body.WithdrawalError
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.model.FanProfileDataModel
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import mapper.toFanProfile
import repositories.FanRepository

/**
 * preferenceDataSource is public while the other two dependencies are private; in this class only
 * getFanProfile writes to it.
 */
class FanRepositoryImpl(
    val preferenceDataSource: FanSessionPreferenceDataSource,
    private val cacheDataSource: ApiCacheDataSource,
    private val frommApiService : AppApiService
) :
    FanRepository {

    /**
     * keyName is never sent to the server. It only keys the ForbiddenContent map, so keyName
     * "nick" with flagged words w gives mapOf("nick" to w), and the caller can tie the words to
     * the field that was checked.
     */
    override suspend fun checkForbiddenWords(keyName: String, text: String) {
        val response = frommApiService.checkForbiddenWords(CheckForbiddenWordsRequest(content = text))

        when(val result = response.toResult(CheckForbiddenWordsError::convert)) {
            is ApiResult.Success -> {}
            is ApiResult.Failure ->  when (val error = result.error) {
                is CheckForbiddenWordsError.UnExpectedError -> throw error.message.toAppException()
                is CheckForbiddenWordsError.ForbiddenContent -> throw CommonException.ForbiddenContent(words = mapOf(keyName to error.words))
            }
        }
    }

    /**
     * Only the server call happens here; neither cache nor session preferences are cleared on
     * success.
     */
    override suspend fun withdrawalAccount() {
        val response = frommApiService.withdrawal()

        when(val result = response.toResult(WithdrawalError::convert)) {
            is ApiResult.Success -> {}
            is ApiResult.Failure -> when(val error = result.error) {
                is WithdrawalError.UnExpectedError -> throw error.message.toAppException()
                // This case throws a plain Exception with the message "withdrawalAccount", so
                // handlers that match the app's exception types will not catch it.
                WithdrawalError.UserNotFound -> throw Exception("withdrawalAccount")
                WithdrawalError.ActivePurchasesExist -> throw UserException.ActivePurchasesExist
            }
        }
    }

    override suspend fun updateMarketingInfo(
        isMarketingAgree: Boolean,
        phoneCountryCode: String?,
        phoneCountryCodeNumber: String?,
        phoneNumber: String?
    ) {
        // The nullable phone fields are passed into the request unchanged, nulls included.
        val request = MarketingAgreeRequest(isMarketingAgree, phoneCountryCode, phoneCountryCodeNumber, phoneNumber)
        val response = frommApiService.updateMarketingAgree(request)

        when(val result = response.toResult(MarketingAgreeError::convert)) {
            is ApiResult.Success -> {}
            is ApiResult.Failure -> when(val error = result.error) {
                is MarketingAgreeError.UnExpectedError -> throw error.message.toAppException()
                // As in withdrawalAccount, this is a plain Exception rather than one of the app's
                // exception types.
                MarketingAgreeError.UserNotFound -> throw Exception("UserNotFound")
            }
        }

        // Both cache writes run only after Success, because each failure branch throws.
        cacheDataSource.updateFanProfileDataModel(request)
        // A null phone argument keeps the cached value, so phoneNumber null leaves it.phone as it
        // was, while isMarketingAgree is always overwritten. If nothing is cached in the
        // FanProfileDataModelNew shape, nothing is written.
        cacheDataSource.getFanProfileDataModelNew()?.let { cacheDataSource.setFanProfileDataModelNew(it.copy(isMarketingAgree = isMarketingAgree, phone = phoneNumber ?: it.phone, phoneCountryCode = phoneCountryCode ?: it.phoneCountryCode, phoneCountryCodeNumber = phoneCountryCodeNumber ?: it.phoneCountryCodeNumber)) }
    }

    /**
     * With isForceRefresh false, a cached FanProfileDataModelNew is returned without a network
     * call. Otherwise the profile is fetched, cached and written to the preferences before it is
     * mapped.
     */
    override suspend fun getFanProfile(isForceRefresh: Boolean): FanProfile {
        if (!isForceRefresh) {
            // The return inside run exits the whole function on a cache hit; a null cache falls
            // through to the network call.
            cacheDataSource.getFanProfileDataModelNew()?.run {
                return toFanProfile()
            }
        }
        val response = frommApiService.getProfileNew()
        val result = response.toResult(ProfileErrorNew::convert)
        return when(result) {
            is ApiResult.Success -> {
                // A Success whose data is null throws NullPointerException here, before anything
                // is cached.
                val data = result.data!!
                cacheDataSource.setFanProfileDataModelNew(data)
                // The server's username field is what gets stored as the session email.
                preferenceDataSource.saveEmail(data.username)
                preferenceDataSource.setUserId (data.userId)
                data.toFanProfile()
            }
            is ApiResult.Failure -> when(val error = result.error) {
                is ProfileErrorNew.UnExceptedError -> throw error.message.toAppException()
                // The message is the error's toString, not an app exception type.
                ProfileErrorNew.UserNotFound -> throw Exception(error.toString())
                is ProfileErrorNew.ForbiddenContent -> throw Exception("ProfileError.ForbiddenContent")
            }
        }
    }

    override suspend fun updateFanProfile(profile: FanProfile) {
        // Gender is sent as the enum ordinal, so reordering that enum changes the value sent.
        // userInfoVersion is always sent as 1.
        val response = frommApiService.updateProfile(
            ProfileRequest(
                nick = profile.nick,
                gender = profile.gender.ordinal,
                birthday = profile.birthday,
                backgroundUrl = profile.backgroundUrl,
                profileUrl = profile.profileUrl,
                profileUrlThumbnail = profile.profileUrlThumbnail,
                countryCode = profile.countryCode,
                statusMessage = profile.statusMessage ,
                phoneCountryCode = profile.phoneCountryCode,
                phoneCountryCodeNumber = profile.phoneCountryCodeNumber,
                phoneNumber = profile.phoneNumber,
                userInfoVersion = 1
            )
        )

        // ForbiddenContent is keyed by the server-reported target field, unlike
        // checkForbiddenWords, which uses the caller's keyName.
        when(val result = response.toResult(ProfileError::convert)) {
            is ApiResult.Success -> {}
            is ApiResult.Failure -> when(val error = result.error) {
                is ProfileError.UnExceptedError -> throw error.message.toAppException()
                is ProfileError.UserNotFound -> throw AuthException.UserNotFound
                is ProfileError.ForbiddenContent -> throw CommonException.ForbiddenContent(words = mapOf(error.target to error.words))
            }
        }
        // The old-shape cache is updated from the submitted profile with gender as its ordinal,
        // matching what was sent.
        cacheDataSource.updateFanProfileDataModel(
            profile.let { model ->
                FanProfileDataModel(
                    id = model.id,
                    email = model.email,
                    nick = model.nick,
                    birthday = model.birthday,
                    gender = model.gender.ordinal,
                    countryCode = model.countryCode,
                    profileUrl = model.profileUrl ,
                    profileUrlThumbnail = model.profileUrlThumbnail ,
                    backgroundUrl = model.backgroundUrl,
                    statusMessage = model.statusMessage,
                    isMarketingAgree = model.isMarketingAgree,
                    phoneCountryCode = model.phoneCountryCode,
                    phoneCountryCodeNumber = model.phoneCountryCodeNumber,
                    phoneNumber = model.phoneNumber,
                    pushToken = model.pushToken,
                    createdAt = model.createdAt,
                    databaseId = model.databaseId,
                )
            })

        // This replaces the cached FanProfileDataModelNew with one built entirely from the
        // profile, instead of copying the existing entry as updateMarketingInfo does. id becomes
        // userId and email becomes username.
        cacheDataSource.setFanProfileDataModelNew(FanProfileDataModelNew(
            backgroundUrl = profile.backgroundUrl,
            birthday = profile.birthday,
            countryCode = profile.countryCode,
            // Only the second and third gender entries have a cached label; others are stored as null
            gender = when(profile.gender.ordinal) {
                1 -> "男"
                2 -> "女"
                else -> null},
            nick = profile.nick,
            phone = profile.phoneNumber,
            phoneCountryCode = profile.phoneCountryCode,
            profileUrl = profile.profileUrl,
            statusMessage = profile.statusMessage,
            databaseId = profile.databaseId,
            phoneCountryCodeNumber = profile.phoneCountryCodeNumber,
            userId = profile.id,
            username = profile.email,
            isMarketingAgree = profile.isMarketingAgree,
        ))
    }
}
