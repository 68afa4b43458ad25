/*
 * Forwards an action sent at screen launch to the view model's handleIntent.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

internal suspend fun NicknameViewModel.onLaunchIntent(nicknameAction: NicknameAction) {
    handleIntent(nicknameAction)
}
