/*
 * Turns settings-screen actions into navigation and result effects, and loads user settings into
 * the screen state. handleIntent casts each incoming intent to MainSettingAction and hands it to
 * action, which runs each action in its own coroutine. Several effects carry a field read from the
 * current state, so their values depend on OnLaunchWithVersion having already filled it in. Until
 * then the state holds empty strings, SYSTEM screen mode, NORMAL font size and both flags false.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import android.webkit.CookieManager
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.domain.fan.usecases.auth.ClearLocalDataUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.FailureResult
import com.mimeza.fromm.domain.fan.usecases.subscription.RestorePurchaseUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.SuccessResult
import com.mimeza.fromm.domain.fan.usecases.user.GetUserSettingsUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The three use cases are called only from action: user settings on launch, restore purchase on
 * its click, and local data clearing on logout.
 */
class SettingsMainViewModel(
    private val userUseCase: GetUserSettingsUseCase,
    private val subscriptionUseCase: RestorePurchaseUseCase,
    private val authUseCase: ClearLocalDataUseCase
) : BaseViewModel<SettingsMainState, MainSettingAction, MviMarker>(
    SettingsMainState(
        email = "",
        currentVersion = "",
        latestVersion = "",
        screenMode = ScreenMode.SYSTEM,
        fontSize = FontSize.NORMAL,
        isAlarmPreviewed = false,
        isChinaOptimizationEnabled = false
    )
) {
    /**
     * The cast has no guard: an intent that is not a MainSettingAction throws ClassCastException
     * here, before any coroutine starts.
     */
    override fun handleIntent(intent: MviAction) = action(intent as MainSettingAction)


    /**
     * Every exception that reaches this handler becomes the same ShowUnknownError effect. The exception
     * itself is not inspected.
     */
    override suspend fun handleException(throwable: Throwable) {
        emitEffect(ShowUnknownError)
    }

    override fun action(action: MainSettingAction) {
        // Each call launches a separate coroutine, so a slow use case in one action does not hold
        // up later actions, and nothing here orders effects from coroutines running at the same
        // time.
        viewModelScope.launch(dispatcher) {
            when (action) {
                OnClickAlarm -> {
                    // The flag is read at click time, so before launch has loaded user settings
                    // this sends GoToAlarm(false).
                    emitEffect(GoToAlarm(state.value.isAlarmPreviewed))
                }

                OnClickGlobalSetting -> {
                    emitEffect(GoToGlobalSetting(state.value.isChinaOptimizationEnabled))
                }

                OnClickAutoPayment -> {
                    // Before launch has loaded user settings this passes the initial empty email.
                    emitEffect(GoToAutoPayment(state.value.email))
                }

                OnClickProfile -> {
                    emitEffect(GoToProfile)
                }

                OnClickFavorites -> {
                    emitEffect(GoToFavorites)
                }

                OnClickDisplayOptions -> {
                    emitEffect(GoToDisplayOptions)
                }

                OnClickWithdrawal -> {
                    emitEffect(CancelledResult)
                }

                OnClickEmoticon -> {
                    emitEffect(GoToMyEmoticon)
                }

                OnClickUserLevel -> {
                    emitEffect(GoToUserLevel)
                }

                OnClickUpdate -> {
                    emitEffect(GoToStore)
                }

                OnClickVersion -> {
                    // Passes the latest version loaded at launch, or an empty string if launch has
                    // not finished.
                    emitEffect(GoToVersion(state.value.latestVersion))
                }

                OnClickGoodbye -> {
                    emitEffect(GoToGoodbye)
                }

                OnClickBottomSheet -> {
                    emitEffect(BottomSheetRequest)
                }

                OnClickLogout -> {
                    // Local data is cleared before GoToAuth is emitted. If clearing
                    // throws, the effect is never emitted.
                    authUseCase()
                    emitEffect(GoToAuth)
                }

                is OnLaunchWithVersion -> {
                    // Suspends until user settings arrive; if this call throws, the state below is
                    // never updated.
                    val userData = userUseCase()

                    // screen mode and font size come from the state read before the update
                    val current = state.value
                    state.update {
                        current.copy(
                            email = userData.email,
                            currentVersion = "1.2.5",
                            latestVersion = userData.latestVersion,
                            isAlarmPreviewed = userData.isAlarmPreviewed,
                            isChinaOptimizationEnabled = userData.isChinaOptimizationEnabled
                        )
                    }
                }

                OnClickSubscription -> {
                    // Subscription and user level clicks lead to the same GoToUserLevel effect.
                    emitEffect(GoToUserLevel)
                }

                OnClickRestorePurchase -> {
                    // Only the two result objects below are matched; a result equal to neither
                    // emits nothing.
                    val result = subscriptionUseCase()

                    when (result) {
                        FailureResult -> {
                            emitEffect(AlreadySubscribedResult)
                        }

                        SuccessResult -> {
                            // Emitted as the INSTANCE value, which is the type
                            // RestorePurchaseSuccessCollector lets through.
                            emitEffect(ShowRestorePurchaseSuccess.INSTANCE)
                        }
                    }
                }

                is OnClickTeenMode -> {
                    // Any OnClickTeenMode instance matches by type; none of its own data is used.
                    emitEffect(GoToTeenMode)
                }

                OnClickBack -> {
                    emitEffect(GoBack)
                }

                OnClickSubscriptionCancellation -> {
                    emitEffect(GoToSubscriptionCancellation)
                }

                // The only branch that emits no effect and calls no use case.
                OnClickDeleteCookie -> {
                    // The in-app browser's cookies, removed as the auth intro removes them: not awaited.
                    CookieManager.getInstance().removeAllCookies(null)
                }
            }
        }
    }
}
