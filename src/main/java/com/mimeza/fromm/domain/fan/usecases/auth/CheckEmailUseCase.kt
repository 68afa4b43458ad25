package com.mimeza.fromm.domain.fan.usecases.auth

import android.util.Patterns
import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.domain.fan.repositories.AuthRepository

class CheckEmailUseCase(private val authRepository: AuthRepository) {
    /**
     * Whether an account exists under [email]. A malformed address throws
     * [AuthException.InvalidEmail] before the server is asked.
     */
    suspend operator fun invoke(email: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) throw AuthException.InvalidEmail
        return authRepository.isEmailRegistered(email)
    }
}
