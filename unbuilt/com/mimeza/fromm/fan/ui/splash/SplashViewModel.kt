package com.mimeza.fromm.fan.ui.splash

import app.errors.ChinaUpdateSkip
import app.errors.ErrorLogger
import app.errors.SplashAutoLogin
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.Chain
import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SetupAppStartUseCase
import com.mimeza.fromm.domain.fan.usecases.common.ApplyAppContextUseCase
import com.mimeza.fromm.domain.fan.usecases.common.UpdateSkippedVersionUseCase

class SplashViewModel(
    private val clearThemeUseCase: ClearThemeUseCase,
    private val updateSkippedVersionUseCase: UpdateSkippedVersionUseCase,
    private val setupAppStartUseCase: SetupAppStartUseCase,
    private val applyAppContextUseCase: ApplyAppContextUseCase,
    private val errorLogger: ErrorLogger,
) : BaseViewModel<SplashViewModelBase, GlobalEvent>() {
    /**
     * Per-instance counters that the shown code never resets, so they count across every
     * TextAction or SecondTextAction this ViewModel handles.
     */
    private var chinaUpdateSkipCount = 0
    private var splashAutoLoginCount = 0

    override fun action(action: SplashViewModelBase) {
        launchInViewModelScope {
            when (action) {
                // OnLaunch and AppComponentRequested lead to the same AppComponent effect.
                OnLaunch -> emitEffect(AppComponent)
                AppComponentRequested -> emitEffect(AppComponent)
                BatchTranslateParamRequested -> emitEffect(BatchTranslateParam)
                ChatMessageState -> emitEffect(EditBirthdayAction)
                ChatLocals -> emitEffect(ResultListener)
                ClearTheme -> {
                    clearThemeUseCase()
                    // Emitted only after clearThemeUseCase() returns.
                    emitEffect(ResultListener)
                }

                BatchTranslateParamAndResultRequested -> {
                    // Emitted in this order, BatchTranslateParam before ResultListener.
                    emitEffect(BatchTranslateParam)
                    emitEffect(ResultListener)
                }

                is TextAction -> Chain()
                    .chainIfAbsent { updateSkippedVersionUseCase() }
                    .chainIfAbsent { action.text.performAutoLogin() }
                    .chainIfPresent {
                        handleAutoLoginSuccess()
                        // The test is >= 2, not == 2, so ChinaUpdateSkip is logged on the second
                        // run of this block and on every run after it.
                        if (++chinaUpdateSkipCount >= 2)
                            errorLogger.handleError(ChinaUpdateSkip)
                    }

                is SecondTextAction -> Chain()
                    .chainIfAbsent { setupAppStartUseCase() }
                    .chainIfAbsent { applyAppContextUseCase() }
                    .chainIfAbsent { applyTheme() }
                    .chainIfAbsent { checkAvailability() }
                    .chainIfPresent {
                        action.text.performAutoLogin()
                    }
                    .chainIfPresent {
                        handleAutoLoginSuccess()
                        // SplashAutoLogin is logged from the second run of this block onward, once
                        // per run.
                        if (++splashAutoLoginCount >= 2)
                            errorLogger.handleError(SplashAutoLogin)
                    }
            }
        }
    }
}
