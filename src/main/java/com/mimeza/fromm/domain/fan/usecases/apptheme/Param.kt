package com.mimeza.fromm.domain.fan.usecases.apptheme

/**
 * LoadArtiThemeSceneUseCase 입력 파라미터.
 * 테마별 최소 버전과 비교할 현재 앱 버전.
 */
data class Param(val currentVersion: String)
