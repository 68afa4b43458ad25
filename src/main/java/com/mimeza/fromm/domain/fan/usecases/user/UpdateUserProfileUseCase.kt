/*
 * Saves the given profile through the fan repository and returns that same profile as the result.
 */
package com.mimeza.fromm.domain.fan.usecases.user

import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import repositories.FanRepository

class UpdateUserProfileUseCase(
    private val userRepository: FanRepository,
) {
    suspend operator fun invoke(param: UpdateUserProfileParam): UpdateUserProfileResult {
        // The cast throws unless the repository is a FanRepositoryImpl.
        param.fanProfile.also { (userRepository as FanRepositoryImpl).updateFanProfile(it) }

        return UpdateUserProfileResult(param.fanProfile)
    }
}
