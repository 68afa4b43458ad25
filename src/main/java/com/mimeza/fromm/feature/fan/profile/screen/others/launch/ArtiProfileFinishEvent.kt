/*
 * Passes a finish event unchanged to the supplied navigation callback.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

/**
 * 종료 이벤트를 처리합니다.
 */
suspend fun handleFinishEvent(
    event: FinishIntentMarker,
    navigation: (FinishIntentMarker) -> Unit,
) {
    navigation(event)
}
