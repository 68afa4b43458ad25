package com.mimeza.fromm.domain.fan.usecases.user

import com.mimeza.fromm.core.model.exceptions.UserException
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import repositories.FanRepository

class WithdrawalUseCase(
    private val fanRepository: FanRepository,
    private val authRepository: AuthRepository,
) {
    /**
     * Local auth data is cleared only after withdrawalAccount returns. If it throws, nothing local
     * is cleared.
     */
    suspend operator fun invoke() =
        try {
            (fanRepository as FanRepositoryImpl).withdrawalAccount()
            (authRepository as AuthRepositoryImpl).clearLocalDB()
            (authRepository as AuthRepositoryImpl).dataSource.clear()
            (authRepository as AuthRepositoryImpl).cache.clear()
            WithdrawalSuccess
        } catch (e: UserException.ActivePurchasesExist) {
            WithdrawalActivePurchasesExist
        } catch (e: Exception) {
            WithdrawalFailure
        }
}
