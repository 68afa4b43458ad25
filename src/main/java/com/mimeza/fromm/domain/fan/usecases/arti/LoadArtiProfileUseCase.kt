/*
 * Loads an artist's profile for the fan. Invoke moves the work onto the IO dispatcher and hands
 * this use case, together with the request, to loadArtiProfile. The repositories are internal
 * properties, so code in the same module can read them through the use case.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import app.model2.PurchaseTicket
import friends.ArtiSummary
import kotlinx.coroutines.Dispatchers
import theme.ColorPair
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
    internal val artiRepository: ArtiRepository,
    internal val fanRepository: FanRepository,
    internal val commonRepository: CommonRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    internal val appThemeRepository: AppThemeRepository,
    channelRepository: ChannelRepository,
) {
    /**
     * Suspends until loading finishes; withContext returns to the caller's dispatcher afterwards.
     */
    suspend operator fun invoke(param: LoadArtiProfileParam): LoadArtiProfileResult =
        withContext(Dispatchers.IO) {
            // Passing the use case itself gives loadArtiProfile its repositories.
            loadArtiProfile(this@LoadArtiProfileUseCase, param)
        }
}

data class LoadArtiProfileParam(val id: String)

/** The artist as this fan sees it, with what the profile screen shows beside it. */
data class LoadArtiProfileResult(
    val arti: ArtiSummary,
    val fanName: String,
    val tickets: PurchaseTicket?,
    val friendCount: Int,
    val theme: ColorPair?,
    val isBffGoodBye: Boolean,
)
