/*
 * Hands a launch-screen effect unchanged to the given onHandleEffect callback.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal suspend fun LaunchScreenEffectForwarder(
    effect: LaunchScreenEffect,
    onHandleEffect: (LaunchScreenEffect) -> Unit,
) {
    onHandleEffect.invoke(effect)
}
