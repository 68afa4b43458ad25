package com.mimeza.fromm.domain.fan.usecases.arti

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.AppThemeRepository
import repository.ArtiRepository
import repositories.ChannelRepository
import repositories.CommonRepository
import repositories.FanRepository
import repositories.SubscriptionRepository

/**
 * ## 아티스트 프로필 정보 조회
 */
class LoadArtiProfileUseCase(
    private val artiRepository: ArtiRepository,
    channelRepository: ChannelRepository,
    private val fanRepository: FanRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val appThemeRepository: AppThemeRepository,
    private val commonRepository: CommonRepository,
) {
    /**
     * Runs on Dispatchers.IO, so callers may invoke this from the main thread without blocking it.
     */
    suspend operator fun invoke(param: LoadArtiProfileParam): TopBarArtiStatus =
        withContext(Dispatchers.IO) {
            loadArtiProfile(this@LoadArtiProfileUseCase, param)
        }
}
