/*
 * Carries both room ids that the view model's first room detail fetch needs.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

data class OnCreate(
    val hostChatRoomId: String,
    val chatRoomId: String,
) : SettingMainEffect
