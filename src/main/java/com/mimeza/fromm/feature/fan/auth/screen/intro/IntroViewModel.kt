/*
 * Turns intro-screen actions into cleanup work, analytics events and one-shot navigation effects.
 * Each action runs in its own viewModelScope coroutine with the base exceptionHandler, so a thrown
 * error reaches handleException. IntroCreated clears local data, and the two clicks emit sign-up
 * or sign-in effects for the screen to collect.
 */
package com.mimeza.fromm.feature.fan.auth.screen.intro

import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import region.RegionConfigProvider
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.environment.RegionType
import android.webkit.CookieManager
import com.mimeza.fromm.domain.fan.usecases.auth.ClearLocalDataUseCase
import com.mimeza.fromm.fan.handler.MqttServiceController
import kotlinx.coroutines.launch

public class IntroViewModel(
    val authUseCase: ClearLocalDataUseCase,
    val analyticsLogger: EventLogger,
    val mqttHandler: MqttServiceController,
    val regionConfigProvider: RegionConfigProvider
) : BaseViewModel<IntroState, IntroAction, IntroEvent>(IntroState.INSTANCE) {

    override fun action(action: IntroAction) = handleAction(action)

    override suspend fun handleException(throwable: Throwable) {
        // Errors are only passed to checkMessage, and the failed action is not retried.
        checkMessage("onHandleException $throwable")
    }

    public fun handleAction(action: IntroAction) {
        viewModelScope.launch(exceptionHandler) {
            when (action) {
                IntroCreated -> {
                    // The MQTT service is stopped only when the configured region is CHINA, and
                    // other regions go straight to clearing data.
                    if (regionConfigProvider.region == RegionType.CHINA) {
                        mqttHandler.stopMqttService()
                    }
                    authUseCase()
                    // Passing null means no callback runs when the cookie removal finishes.
                    CookieManager.getInstance().removeAllCookies(null)
                }

                IntroScreenShown -> analyticsLogger.logEvent(IntroAnalyticsEvent.VIEW)

                PrimaryClick -> {
                    emitEffect(IntroSignUp)
                    analyticsLogger.logEvent(IntroAnalyticsEvent.CLICK_SIGN_UP)

                }

                SecondaryClick -> {
                    emitEffect(IntroSignIn)
                    analyticsLogger.logEvent(IntroAnalyticsEvent.CLICK_SIGN_IN)
                }
            }
        }
    }
}
