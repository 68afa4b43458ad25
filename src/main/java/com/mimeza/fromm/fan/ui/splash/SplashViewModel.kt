package com.mimeza.fromm.fan.ui.splash

import app.errors.ChinaUpdateSkip
import app.errors.ErrorLogger
import app.errors.SplashAutoLogin
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.Chain
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyScreenModeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.InitAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.AuthSuccess3
import com.mimeza.fromm.domain.fan.usecases.auth.AutoLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.CheckEmailUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SetupAppStartUseCase
import com.mimeza.fromm.domain.fan.usecases.common.ApplyAppContextUseCase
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
 * Launch: app start setup (config, region), the stored font size into the app context, theme,
 * then the availability check (force update, service check, optional update in China), then
 * auto-login with the stored tokens: home or auth. Each step runs once the one before has
 * succeeded (a [Chain]).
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
    private val clearThemeUseCase: ClearThemeUseCase,
    private val applyAppContextUseCase: ApplyAppContextUseCase,
    private val errorLogger: ErrorLogger,
) : BaseViewModel<SplashViewState?, SplashViewModelBase, SplashEffect>(null) {
    /**
     * Per-instance counters that are never reset, so they count across every launch or skipped
     * update this view model handles.
     */
    private var chinaUpdateSkipCount = 0
    private var splashAutoLoginCount = 0

    override fun action(action: SplashViewModelBase) {
        launchInViewModelScope {
            when (action) {
                ClearTheme -> {
                    clearThemeUseCase()
                    // Emitted only after clearThemeUseCase() returns.
                    emitEffect(SplashEffect.RestartApp)
                }

                // The skipped version is stored, so the optional update is not offered again.
                is OnClickCancelChinaAppUpdateDialog -> Chain()
                    .chainIfAbsent { updateSkippedVersionUseCase() }
                    .chainIfAbsent { performAutoLogin() }
                    .chainIfPresent {
                        handleAutoLoginSuccess()
                        // The test is >= 2, not == 2, so ChinaUpdateSkip is logged on the second
                        // run of this block and on every run after it.
                        if (++chinaUpdateSkipCount >= 2)
                            errorLogger.handleError(ChinaUpdateSkip)
                    }

                is OnLaunched -> Chain()
                    .chainIfAbsent { setupAppStartUseCase() }
                    .chainIfAbsent { applyAppContextUseCase() }
                    .chainIfAbsent { applyTheme() }
                    .chainIfAbsent { checkAvailability() }
                    .chainIfPresent { performAutoLogin() }
                    .chainIfPresent {
                        handleAutoLoginSuccess()
                        // SplashAutoLogin is logged from the second run of this block onward, once
                        // per run.
                        if (++splashAutoLoginCount >= 2)
                            errorLogger.handleError(SplashAutoLogin)
                    }
                OnClickUpdate -> emitEffect(SplashEffect.GoToSettings)
                OnClickServiceCheckConfirm -> emitEffect(SplashEffect.CloseApp)
                else -> Unit
            }
        }
    }

    /** Applies the stored screen mode; the system splash screen may then go. */
    private suspend fun applyTheme() {
        val theme = getAppThemeUseCase()
        applyScreenModeUseCase(theme.screenMode)
        emitEffect(SplashEffect.Ready)
    }

    /** False, and the chain ends, when a dialog (update, service check) stands in the way. */
    private suspend fun checkAvailability(): Boolean =
        when (val result = checkAvailabilityUseCase(VersionParam())) {
            ForceUpdate -> false.also { emitEffect(SplashEffect.ShowForceUpdateDialog) }
            LatestVersionUpdate -> false.also { emitEffect(SplashEffect.ShowLatestVersionUpdateDialog) }
            is ServiceCheck -> false.also { emitEffect(SplashEffect.ShowServiceCheckDialog(result.serviceCheck.title, result.serviceCheck.content)) }
            // Available
            else -> true
        }

    /** False, and the chain ends, when there is no session to restore: auth opens. */
    private suspend fun performAutoLogin(): Boolean =
        (autoLoginUseCase() is AuthSuccess3).also { if (!it) emitEffect(SplashEffect.NavigateToAuth) }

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
