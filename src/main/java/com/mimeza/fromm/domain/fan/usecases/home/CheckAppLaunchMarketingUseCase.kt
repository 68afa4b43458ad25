/*
 * Builds the home screen's launch flags from the fan profile, remote config and session
 * preferences. Whether a phone number is on file decides which marketing prompt applies. A
 * dismissal time stored by SetMarketingAdExpiryTimeUseCase hides both prompts until that time
 * passes.
 */
package com.mimeza.fromm.domain.fan.usecases.home

import repository.ArtiRepository
import repositories.CommonRepository
import repositories.FanRepository
import android.os.PowerManager
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.fan.handler.AppContextHandler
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
        val profile = fanRepository.getFanProfile(false)
        // The profile counts as having a phone only when both the number and its country code are
        // non-empty.
        val hasPhoneNumber = profile.phoneNumber.isNotEmpty() && profile.phoneCountryCode.isNotEmpty()
        // Requires the CommonRepositoryImpl implementation, because any other CommonRepository
        // fails this cast with ClassCastException.
        val sessionPreferences = (commonRepository as CommonRepositoryImpl).sessionPreferences
        // A null config counts as the banner being disabled.
        val bannerAdEnabled = commonRepository.getConfig()?.showMarketingBanner == true
        // A dismissed ad stays away until SetMarketingAdExpiryTimeUseCase's time has passed.
        val marketingAdExpired = sessionPreferences.getMarketingAdExpiryTime() <= System.currentTimeMillis()

        val batteryEnabled = when (profile.countryCode) {
            "JP" -> !sessionPreferences.getBatteryGuideShown()
            // Elsewhere the guide stays relevant while the app is still under battery optimization.
            else -> {
                val ctx = deviceInfoHandler.context
                val pm = ctx.getSystemService(PowerManager::class.java)!!
                !pm.isIgnoringBatteryOptimizations(ctx.packageName)
            }
        }

        // With the banner enabled, the expiry passed and no phone, the second flag is true and the
        // third is false. With a phone and no marketing consent, these two flags swap.
        return HomeState(
            batteryEnabled,
            bannerAdEnabled && marketingAdExpired && !hasPhoneNumber,
            bannerAdEnabled && marketingAdExpired && hasPhoneNumber && !profile.isMarketingAgree,
            navigateToFavorite,
            !hasPhoneNumber,
        )
    }
}
