package com.mimeza.fromm.feature.fan.profile.screen.others.launch

/**
 * 프로필 화면이 시작되었을 때 입력된 값
 */
data class OnLaunched(val artiId: String, val fromChat: Boolean) : LaunchDismissEvent
