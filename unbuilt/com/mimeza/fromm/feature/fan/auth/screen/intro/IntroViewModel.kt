package com.mimeza.fromm.feature.fan.auth.screen.intro

import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import events.ActivateAutoRenewalEvent
import events.ConfirmEvent
import events.SkipEvent
import region.RegionConfigProvider
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.core.platform.web.CookieUtil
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
        checkMessage("onHandleException $throwable")
    }

    public fun handleAction(action: IntroAction) {
        // Each action runs in its own coroutine, so actions that suspend may finish out of order.
        viewModelScope.launch(exceptionHandler) {
            when (action) {
                CallbackHolder -> {
                    // The MQTT service is stopped only for the CHINA region, and before local data
                    // is cleared.
                    if (regionConfigProvider.region == RegionType.CHINA) {
                        mqttHandler.stopMqttService()
                    }
                    authUseCase()
                    // Passing null means the removal result is neither awaited nor checked.
                    CookieUtil.cookieManager.removeAllCookies(null)
                }

                ActivateAutoRenewalParam -> analyticsLogger.logEvent(ActivateAutoRenewalEvent)

                ConfirmAction -> {
                    // The effect is emitted before logging, so a logging failure cannot block it.
                    emitEffect(EditBirthdayAction)
                    analyticsLogger.logEvent(ConfirmEvent)

                }

                SkipAction -> {
                    emitEffect(AppComponent)
                    analyticsLogger.logEvent(SkipEvent)
                }
            }
        }
    }
}
