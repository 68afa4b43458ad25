/*
 * Implements the fan-side auth repository by calling the auth API, mapping each typed error to an
 * AuthException or a plain Exception, and writing successful sessions to three stores: the
 * in-memory token storage, the preference-backed local auth and the user level in the API cache.
 * Login and sign-up share onLoginSuccess, which stores the token, then fetches a signed-cookie
 * Resource from the app API and persists the combined Auth. Refresh builds the Resource from the
 * refresh response instead. Verification-code, password and existence checks only translate API
 * results. clear wipes the three stores, while clearLocalDB clears the database separately.
 */
package com.mimeza.fromm.data.repositories.fan

import auth.Auth
import auth.Resource
import auth.User
import com.mimeza.fromm.core.model.exceptions.AuthException
import crypto.AesCipher
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.AuthExistError
import com.mimeza.fromm.data.datasource.network.body.AuthExistRequest
import com.mimeza.fromm.data.datasource.network.body.ChangePasswordError
import com.mimeza.fromm.data.datasource.network.body.ChangePasswordRequest
import com.mimeza.fromm.data.datasource.network.body.CheckVerifyCodeError
import com.mimeza.fromm.data.datasource.network.body.CheckVerifyCodeRequest
import com.mimeza.fromm.data.datasource.network.body.GenVerifyCodeError
import com.mimeza.fromm.data.datasource.network.body.GenVerifyCodeRequest
import com.mimeza.fromm.data.datasource.network.body.LoginError
import com.mimeza.fromm.data.datasource.network.body.LoginRequest
import com.mimeza.fromm.data.datasource.network.body.RefreshTokenBody
import com.mimeza.fromm.data.datasource.network.body.RefreshTokenError
import com.mimeza.fromm.data.datasource.network.body.RegisterRequest
import com.mimeza.fromm.data.datasource.network.body.SignUpError
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.VerifyCodeType
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.toLocalAuthDataModel

class AuthRepositoryImpl(
    private val authApiService: AuthApiService,
    private val frommApiService: AppApiService,
    val preferenceDataSource: FanSessionPreferenceDataSource,
    private val tokenStorage: TokenStorage,
    private val apiCacheDataSource: ApiCacheDataSource,
    private val fanDbDataSource: FanDbDataSource?
) : AuthRepository {

    /**
     * Sent as regTmpToken by login and verifyEmailVerificationCode. It stays null unless a caller
     * assigns it, and then the requests carry null.
     */
    var deviceId: String? = null

    /**
     * Request action codes for the verification-code endpoints: SIGN_UP is 1, PASSWORD_RESET is 2
     * and RESIGNATION is 3.
     */
    private val VerifyCodeType.toInt: Int
        get() = when (this) {
            VerifyCodeType.SIGN_UP -> 1
            VerifyCodeType.PASSWORD_RESET -> 2
            VerifyCodeType.RESIGNATION -> 3
        }

    // AES/CBC encrypts the receiver with a key and IV cut from [key]; the hex result is not kept.
    private fun String.encryptText(key: String) {
        val trimKey = key.slice(0..31)
        val trimIv = trimKey.slice(0..15)

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val keySpec = SecretKeySpec(trimKey.toByteArray(), "AES")
        val iv = IvParameterSpec(trimIv.toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)

        val encrypted = cipher.doFinal(toByteArray())
        AesCipher.toHex(encrypted)
    }

    /**
     * Restores a saved session. The stored refresh token falls back to the access token when it is
     * empty. The token goes back into tokenStorage, and the local auth is written again in its
     * re-mapped form.
     */
    override fun loadLocalAuth(): Auth? {
        val localAuthDataModel = preferenceDataSource.getLocalAuth()
        val result = localAuthDataModel?.run {

            val auth = Auth(
                user = User(
                    accessToken = user.accessToken,
                    refreshToken = user.refreshToken.ifEmpty { user.accessToken },
                    expiresIn = user.expiresIn,
                    setUpTime = user.setUpTime,
                    level = user.level
                ),
                resource = Resource(
                    signature = resource.signature,
                    policy = resource.policy,
                    publicKey = resource.publicKey,
                    domain = resource.domain
                )
            )

            return@run auth
        }
        return result?.apply {
            tokenStorage.setToken(user.accessToken, user.expiresIn, preferenceDataSource.getEmail())
            preferenceDataSource.setLocalAuth(toLocalAuthDataModel())
        } ?: if (preferenceDataSource.needMigrated()) {
            preferenceDataSource.migrate()
            throw AuthException.InvalidCredentials
        } else result
    }


    /**
     * loginType is 1 for PASSWORD and 2 for any other type. An empty extra becomes a null
     * verifyCode, so password logins send none.
     */
    override suspend fun login(
        type: LoginType,
        account: String,
        password: String,
        extra: String
    ): Auth {
        val result = authApiService.login(
            request = LoginRequest(
                loginType = if (type == LoginType.PASSWORD) 1 else 2,
                password = password,
                userName = account,
                verifyCode = extra.ifEmpty { null },
                regTmpToken = deviceId
            )
        ).toResult(LoginError::convert)
        return when (result) {
            is ApiResult.Failure -> {
                // Any failed login drops the current token before the error is rethrown, so a
                // stale token never survives a rejected login.
                tokenStorage.clear()
                when (val error = result.error) {
                    is LoginError.UserNameOrPasswordIncorrect -> throw AuthException.UserNameOrPasswordInCorrect
                    is LoginError.UnExpectedError -> throw Exception(error.message)
                    is LoginError.UserNotRegistered -> throw AuthException.UserNotRegistered
                }
            }
            is ApiResult.Success -> {
                // The body is asserted non-null on success. A null body throws
                // NullPointerException instead of an AuthException.
                val authenticated = result.data!!.onLoginSuccess()
                authenticated
            }
        }
    }

    /**
     * Shared by login and signUp. The token is stored before the signed-cookie request. If that
     * request fails with InvalidCredentials, the new token stays in tokenStorage but no local auth
     * is saved.
     */
    private suspend fun RefreshTokenBody.onLoginSuccess(): Auth {
        val signature = accessToken

        tokenStorage.setToken(signature, expiresIn, preferenceDataSource.getEmail())

        apiCacheDataSource.setUserLevel(level)

        // Unlike refresh, the Resource here comes from a separate app-API call rather than from
        // the login response.
        val resource = getCloudFrontSignedCookieResource()

        // setUpTime is the local clock at the moment of creation, not a server time.
        return Auth(
            User(
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn,
                setUpTime = System.currentTimeMillis(),
                level = level
            ),
            resource = resource
        ).apply {
            preferenceDataSource.setLocalAuth(
                toLocalAuthDataModel()
            )
        }
    }


    /**
     * Exchanges a refresh token for a new session. Every failure clears tokenStorage, so the
     * caller has to log in again.
     */
    override suspend fun refresh(oldRefreshToken: String): Auth {
        val result = authApiService.refreshToken(
            refreshToken = oldRefreshToken
        ).toResult(RefreshTokenError.Companion::convert)
        return when (result) {
            is ApiResult.Failure -> {
                tokenStorage.clear()
                when (val error = result.error) {
                    // DeviceIdIncorrect and InvalidCredentials map to their AuthException
                    // counterparts. The unexpected case carries the server message in a generic
                    // Exception.
                    RefreshTokenError.DeviceIdIncorrect -> throw AuthException.DeviceIdIncorrect
                    RefreshTokenError.InvalidCredentials -> throw AuthException.InvalidCredentials
                    is RefreshTokenError.UnExceptedError -> throw Exception(error.message)
                }
            }
            is ApiResult.Success -> {
                val body = result.data!!
                apiCacheDataSource.setUserLevel(body.level)

                val auth = Auth(
                    user = User(
                        accessToken = body.accessToken,
                        refreshToken = body.refreshToken,
                        expiresIn = body.expiresIn,
                        setUpTime = System.currentTimeMillis(),
                        level = body.level
                    ),
                    resource = Resource(
                        signature = body.resourceToken.signature,
                        policy = body.resourceToken.policy,
                        publicKey = body.resourceToken.publicKey,
                        domain = body.resourceToken.domain
                    )
                )
                // The order matches onLoginSuccess: the user level is cached, the token is stored
                // and then the local auth is persisted. Only the persisted copy survives a restart
                // through loadLocalAuth.
                tokenStorage.setToken(
                    auth.user.accessToken,
                    auth.user.expiresIn,
                    preferenceDataSource.getEmail()
                )
                preferenceDataSource.setLocalAuth(
                    auth.toLocalAuthDataModel()
                )
                auth
            }
        }
    }


    override suspend fun resetPassword(password: String, verifiedKey: String) {
        val key = UUID
            .randomUUID()
            .toString()
        password.encryptText(key)

        // verifiedKey is the regTmpToken returned by verifyEmailVerificationCode for the
        // password-reset flow.
        val result = authApiService.changePassword(
            request = ChangePasswordRequest(
                newPassword = password,
                regTmpToken = verifiedKey
            )
        ).toResult(ChangePasswordError.Companion::convert)
        when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                is ChangePasswordError.UnExpectedError -> throw Exception(error.message)
            }
            is ApiResult.Success -> Unit
        }
    }

    override suspend fun sendEmailVerificationCode(
        type: VerifyCodeType,
        email: String
    ) {
        // The email doubles as the request key, and the action code comes from the VerifyCodeType
        // mapping.
        val result = authApiService.genVerifyCode(
            request = GenVerifyCodeRequest(
                action = type.toInt, key = email
            )
        ).toResult(GenVerifyCodeError.Companion::convert)
        when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                // Resending too soon, a malformed address and a blocked address each map to their
                // own AuthException.
                GenVerifyCodeError.AlreadySent -> throw AuthException.VerifiedCodeAlreadySent
                GenVerifyCodeError.InvalidEmail -> throw AuthException.InvalidEmail
                GenVerifyCodeError.EmailBlocked -> throw AuthException.EmailBlocked
                is GenVerifyCodeError.UnExpectedError -> throw Exception(error.message)
            }
            is ApiResult.Success -> Unit
        }
    }


    /**
     * verifiedToken is the regTmpToken from code verification. A failed sign-up does not clear
     * tokenStorage, unlike login and refresh.
     */
    override suspend fun signUp(password: String, deviceUuid: String, verifiedToken: String): Auth {
        val result = authApiService.register(
            request = RegisterRequest(
                password = password,
                regTmpToken = verifiedToken,
            )
        ).toResult(SignUpError.Companion::convert)
        return when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                SignUpError.UserAlreadyExist -> throw AuthException.UserAlreadyExists
                is SignUpError.UnExpectedError -> throw Exception(error.message)
            }
            is ApiResult.Success -> result.data!!.onLoginSuccess()
        }
    }


    override suspend fun verifyEmailVerificationCode(
        type: VerifyCodeType,
        verificationCode: String,
        email: String
    ): Pair<String, String> {
        // The same action code and email key used when the code was sent must be passed here.
        val result = authApiService.checkVerifyCode(
            CheckVerifyCodeRequest(
                action = type.toInt,
                code = verificationCode,
                key = email,
                regTmpToken = deviceId
            )
        ).toResult(CheckVerifyCodeError.Companion::convert)
        return when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                CheckVerifyCodeError.VerificationCodeInCorrect -> throw AuthException.VerifiedCodeInCorrect
                CheckVerifyCodeError.VerificationTimeExpired -> throw AuthException.VerifiedTimeout

                CheckVerifyCodeError.InvalidEmail -> throw AuthException.InvalidEmail
                is CheckVerifyCodeError.UnExpectedError -> throw Exception(error.message)
            }
            is ApiResult.Success -> result.data!!.accessToken.orEmpty() to result.data!!.regTmpToken.orEmpty()
        }
    }


    /**
     * Installs a supplied token without any auth API call. The level is fixed to "fan" and the
     * refresh token is empty. The Auth is returned but not saved to preferences, so loadLocalAuth
     * cannot restore it.
     */
    override suspend fun applyPresetAccessToken(accessToken: String): Auth {
        val email = preferenceDataSource.getEmail()
        tokenStorage.setToken(accessToken, 9_223_372_036_854_775, email)

        apiCacheDataSource.setUserLevel("fan")

        // Fall back to an empty resource when the signed cookie can't be fetched.
        val resource = try {
            getCloudFrontSignedCookieResource()
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates. Any other
            // failure is logged and replaced by an all-empty Resource.
            if (e is CancellationException) throw e
            e.printStackTrace()
            Resource("", "", "", "")
        }

        return Auth(
            user = User(
                accessToken = accessToken,
                refreshToken = "",
                expiresIn = 9_223_372_036_854_775,
                setUpTime = System.currentTimeMillis(),
                level = "fan"
            ),
            resource = resource
        )
    }

    fun getEmail(): String = preferenceDataSource.getEmail()

    fun getAccessToken(): String? = tokenStorage.getAccessToken()

    /**
     * Clears the token, the preferences and the API cache. The local database is left untouched
     * and is cleared only by clearLocalDB.
     */
    override suspend fun clear() {
        tokenStorage.clear()
        preferenceDataSource.clear()
        apiCacheDataSource.clear()
    }

    override suspend fun getDeviceId(): String = preferenceDataSource.getDeviceUuid()

    /**
     * Any success counts as registered, and UserNotFound counts as not registered. Every other
     * error throws.
     */
    override suspend fun isEmailRegistered(email: String): Boolean {
        val result = authApiService.exist(AuthExistRequest(username = email))
            .toResult(AuthExistError::convert)
        return when (result) {
            is ApiResult.Success -> true
            is ApiResult.Failure -> when (val error = result.error) {
                AuthExistError.UserNotFound -> false
                is AuthExistError.UnExceptedError -> throw Exception(error.message)
            }
        }
    }

    override fun clearLocalDB() {
        // Runs the clear on a new IO-dispatcher scope and returns at once, so the database may not
        // be empty yet when this returns. With no database source, nothing happens.
        CoroutineScope(Dispatchers.IO).launch {
            fanDbDataSource?.clear()
        }
    }

    private suspend fun getCloudFrontSignedCookieResource(): Resource {
        val response = frommApiService.getCloudFrontSignedCookie()
        // A non-success response and a missing body are both reported as InvalidCredentials, so
        // callers cannot tell them apart from a rejected token.
        if (!response.success() || response.data == null) {
            throw AuthException.InvalidCredentials
        }
        val body = response.data!!
        return Resource(
            signature = body.signature,
            policy = body.policy,
            publicKey = body.publicKey,
            domain = body.domain
        )
    }
}
