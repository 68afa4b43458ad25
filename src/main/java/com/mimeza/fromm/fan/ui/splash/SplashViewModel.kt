package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyScreenModeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.InitAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.AuthSuccess3
import com.mimeza.fromm.domain.fan.usecases.auth.AutoLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.CheckEmailUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SetupAppStartUseCase
import com.mimeza.fromm.domain.fan.usecases.common.CheckAvailabilityUseCase
import com.mimeza.fromm.domain.fan.usecases.common.ForceUpdate
import com.mimeza.fromm.domain.fan.usecases.common.GetSavedLanguageUseCase
import com.mimeza.fromm.domain.fan.usecases.common.LatestVersionUpdate
import com.mimeza.fromm.domain.fan.usecases.common.ServiceCheck
import com.mimeza.fromm.domain.fan.usecases.common.UpdateSkippedVersionUseCase
import com.mimeza.fromm.domain.fan.usecases.common.VersionParam
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import system.DeviceInfoProvider
import update.AppUpdateManager

/**
 * Launch: app start setup (config, region), theme, then the availability check (force update,
 * service check, optional update in China), then auto-login with the stored tokens: home or auth.
 */
class SplashViewModel(
    private val autoLoginUseCase: AutoLoginUseCase,
    private val checkEmailUseCase: CheckEmailUseCase,
    private val setupAppStartUseCase: SetupAppStartUseCase,
    private val getAppThemeUseCase: GetAppThemeUseCase,
    private val checkAvailabilityUseCase: CheckAvailabilityUseCase,
    private val initAppThemeUseCase: InitAppThemeUseCase,
    private val applyScreenModeUseCase: ApplyScreenModeUseCase,
    private val getSavedLanguageUseCase: GetSavedLanguageUseCase,
    private val updateSkippedVersionUseCase: UpdateSkippedVersionUseCase,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val authRepository: AuthRepository,
    private val appUpdateManager: AppUpdateManager,
    private val chatHandler: ChatHandlerImpl,
) : BaseViewModel<SplashViewState?, SplashViewModelBase, SplashEffect>(null) {

    override fun action(action: SplashViewModelBase) {
        launchInViewModelScope {
            when (action) {
                is OnLaunched -> {
                    setupAppStartUseCase()
                    applyTheme()
                    emitEffect(SplashEffect.Ready)
                    checkAvailability()
                }
                // The skipped version is stored, so the optional update is not offered again.
                is OnClickCancelChinaAppUpdateDialog -> {
                    updateSkippedVersionUseCase()
                    performAutoLogin()
                }
                OnClickUpdate -> emitEffect(SplashEffect.GoToSettings)
                OnClickServiceCheckConfirm -> emitEffect(SplashEffect.CloseApp)
                else -> Unit
            }
        }
    }

    private suspend fun applyTheme() {
        val theme = getAppThemeUseCase()
        applyScreenModeUseCase(theme.screenMode)
    }

    private suspend fun checkAvailability() {
        when (val result = checkAvailabilityUseCase(VersionParam())) {
            ForceUpdate -> emitEffect(SplashEffect.ShowForceUpdateDialog)
            LatestVersionUpdate -> emitEffect(SplashEffect.ShowLatestVersionUpdateDialog)
            is ServiceCheck -> emitEffect(SplashEffect.ShowServiceCheckDialog(result.serviceCheck.title, result.serviceCheck.content))
            // Available
            else -> performAutoLogin()
        }
    }

    private suspend fun performAutoLogin() {
        val result = autoLoginUseCase()
        if (result is AuthSuccess3) handleAutoLoginSuccess() else emitEffect(SplashEffect.NavigateToAuth)
    }

    /** A restored session connects the chat over the fan's rooms, as a sign-in's preload does; home opens either way. */
    private suspend fun handleAutoLoginSuccess() {
        runCatching { chatHandler.updateNotificationSetting(false) }
        emitEffect(SplashEffect.GoToHome)
    }

    /** A failed start leaves the user on the auth screens. */
    override suspend fun handleException(throwable: Throwable) {
        emitEffect(SplashEffect.NavigateToAuth)
    }
}
