/*
 * Withdraws the fan's account, then clears local storage and auth state, and maps the outcome to
 * one of three WithdrawalResult objects.
 */
package com.mimeza.fromm.domain.fan.usecases.user

import com.mimeza.fromm.core.model.exceptions.UserException
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import repositories.FanRepository

class WithdrawalUseCase(
    private val fanRepository: FanRepository,
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke() =
        try {
            (fanRepository as FanRepositoryImpl).withdrawalAccount()
            // Runs only after withdrawalAccount returns; if that throws, neither clear happens.
            authRepository.clearLocalDB()
            authRepository.clear()
            WithdrawalSuccess
        } catch (e: UserException.ActivePurchasesExist) {
            WithdrawalActivePurchasesExist
        } catch (e: Exception) {
            WithdrawalFailure
        }
}

sealed class WithdrawalResult
data object WithdrawalSuccess : WithdrawalResult()
data object WithdrawalActivePurchasesExist : WithdrawalResult()
data object WithdrawalFailure : WithdrawalResult()
