/*
 * Reports whether a stored email exists, and treats any error as not logged in.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository

class CheckLoginUseCase(private val authRepository: AuthRepository) {
    suspend operator fun invoke(): Boolean {
        return try {
            // A repository that is not AuthRepositoryImpl fails this cast, which ends in false.
            val email = (authRepository as AuthRepositoryImpl).getEmail()
            if (email.isEmpty()) throw AuthException.AccountNotFound
            // Always true at this point.
            email.isNotEmpty()
        } catch (t: Throwable) {
            false
        }
    }
}
