/*
 * Records in preferences that the live video quality onboarding has been shown, under the
 * LIVE_VIDEO_QUALITY key.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveRepository

class SaveVideoQualityOnboardingShownUseCase(
    private val liveRepository: LiveRepository
) {
    suspend operator fun invoke(param: ShownParam) = with(param){
        // The bare cast smart-casts liveRepository, so the implementation's preference data source
        // can be reached.
        liveRepository as LiveRepositoryImpl
        liveRepository.artiPreferenceDataSource.setIsOnboardingShown("LIVE_VIDEO_QUALITY", true)
    }
}
