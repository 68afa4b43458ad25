/*
 * Restores a fan's session at start-up. It refreshes with the stored Auth's token, or else with
 * the preference token. On invalid credentials it retries a password login from the saved email
 * and login key. Every failure ends as AuthFail instead of being thrown.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import auth.Account
import region.RegionConfigProvider
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.fan.handler.SocialLoginHandler

class AutoLoginUseCase(
    private val authRepository: AuthRepository,
    private val socialLoginHandler: SocialLoginHandler,
    private val regionConfigProvider: RegionConfigProvider
) {
    private val preferenceDataSource get() = (authRepository as AuthRepositoryImpl).preferenceDataSource

    suspend operator fun invoke(): AuthStateBase {
        return runCatching {
            // 1. 로컬 인증 정보 로드 시도
            val localAuth = authRepository.loadLocalAuth()
            if (localAuth != null) {
                // With a stored Auth, the preference path below is never tried. If this refresh
                // fails, control jumps straight to the error handling.
                val session = authRepository.refresh(localAuth.user.refreshToken)
                return AuthSuccess3(session.resource)
            }

            // 2. 리프레시 토큰으로 세션 복원
            val refreshToken = preferenceDataSource.refreshToken
                .takeIf { it.isNotEmpty() } ?: throw AuthException.RefreshTokenNotFound
            // Reached only when there is no stored Auth and the preference token is non-empty. An
            // empty token has already thrown RefreshTokenNotFound, which becomes AuthFail without
            // a login retry.
            val session = authRepository.refresh(refreshToken)
            AuthSuccess3(session.resource)

        }.getOrElse { error ->
            error.printStackTrace()
            // Runs for every caught error, including InvalidCredentials. So the social sign-in is
            // forgotten even when the retry login below succeeds.
            if (regionConfigProvider.region == RegionType.CHINA) {
                socialLoginHandler.logout()
            }

            when (error) {
                // 저장된 계정 정보로 다시 로그인
                is AuthException.InvalidCredentials -> signIn()
                is AuthException.DeviceIdIncorrect, is AuthException.RefreshTokenNotFound -> AuthFail(error.toString())
                else -> AuthFail(error.message ?: "Unknown Error")
            }
        }
    }

    suspend fun signIn(): AuthStateBase {
        return runCatching {
            val pref = preferenceDataSource
            // Both stored values must be non-empty. A missing one throws AccountNotFound, which
            // becomes AuthFail carrying that message or "Unknown Error".
            val email = pref.getEmail().ifEmpty { throw AuthException.AccountNotFound }
            val loginKey = pref.loginKey.ifEmpty { throw AuthException.AccountNotFound }

            val account = Account(email, loginKey)
            val response = authRepository.login(
                AuthRepository.LoginType.PASSWORD,
                account.loginId,
                account.password.orEmpty(),
                ""
            )
            AuthSuccess3(response.resource)
        }.getOrElse { error ->
            when (error) {
                is AuthException.DeviceIdIncorrect -> AuthFail(error.toString())
                else -> AuthFail(error.message ?: "Unknown Error")
            }
        }
    }
}
