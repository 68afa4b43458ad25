package com.mimeza.fromm.feature.fan.home.screen.home

/**
 * 이벤트
 */

data class OnClickArtiProfile(val starId: String) : HomeScreenEvent
