/*
 * Removes the push alias, then wipes the local database and the repository's data; only alias
 * removal errors are swallowed.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import cn.jpush.android.api.JPushInterface
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.fan.handler.JPushHandler

class ClearLocalDataUseCase(
    private val authRepository: AuthRepository,
    private val jPushHandler: JPushHandler
) {
    suspend operator fun invoke() {
        try {
            // The 1 is the sequence number passed to the push library.
            JPushInterface.deleteAlias(jPushHandler.context, 1)
        } catch (e: Throwable) {
            // A failed push alias removal does not stop the local cleanup
        }
        authRepository.clearLocalDB()
        authRepository.clear()
    }
}
