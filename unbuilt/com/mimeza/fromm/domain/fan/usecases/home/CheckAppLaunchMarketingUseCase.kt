package com.mimeza.fromm.domain.fan.usecases.home

import repository.ArtiRepository
import repositories.CommonRepository
import repositories.FanRepository
import android.os.PowerManager
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.fan.handler.AppContextHandler
import config.Region
import region.RegionConfigProvider

class CheckAppLaunchMarketingUseCase(
    private val commonRepository: CommonRepository,
    private val fanRepository: FanRepository,
    private val artiRepository: ArtiRepository,
    private val regionConfigProvider: RegionConfigProvider,
    private val deviceInfoHandler: AppContextHandler,
) {
    suspend operator fun invoke(): HomeState {
        val navigateToFavorite = false
        val profile = (fanRepository as FanRepositoryImpl).getProfile(false)
        // A phone number counts only when both number and country code are non-empty.
        val hasPhoneNumber = profile.phoneNumber.isNotEmpty() && profile.phoneCountryCode.isNotEmpty()
        val bannerAdEnabled = false
        val marketingAdExpired = false

        // Korea: the guide stays relevant while the app is still under battery optimization.
        val batteryEnabled = when (regionConfigProvider.region) {
            Region.KOREA -> {
                val ctx = deviceInfoHandler.context
                val pm = ctx.getSystemService(PowerManager::class.java)
                // True while optimization still applies, so the guide shows; once the app ignores
                // optimization it hides.
                !pm.isIgnoringBatteryOptimizations(ctx.packageName)
            }
            // Japan uses a stored flag instead: true until SetBatteryGuideShownUseCase records it.
            Region.JAPAN -> !(commonRepository as CommonRepositoryImpl).sessionPreferences.getBatteryGuideShown()
        }

        // Both ads need bannerAdEnabled, and hasPhoneNumber means at most one of them is true.
        return HomeState(
            battery = batteryEnabled,
            phoneNumAd = bannerAdEnabled && !hasPhoneNumber,
            marketingAgreeAd = bannerAdEnabled && hasPhoneNumber && !profile.marketingAgreed,
            navigateToFavorite = navigateToFavorite,
            marketingAdExpired = marketingAdExpired
        )
    }
}
