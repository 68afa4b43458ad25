/*
 * Saves the theme id, then reads back the applied theme's icon id and passes it with the target
 * icon id to the launcher handler.
 */
package com.mimeza.fromm.domain.fan.usecases.apptheme

import handler.AppThemeHandler
import repository.AppThemeRepository

class ApplyArtiThemeUseCase(
    private val appThemeHandler: AppThemeHandler,
    private val appThemeRepository: AppThemeRepository,
) {

    suspend operator fun invoke(param: AppThemeIconParam) {
        appThemeRepository.setAppliedArtiThemeId(param.id)
        val srcId = appThemeRepository.getAppliedArtiThemeIconId()
        appThemeHandler.applyLauncherIcon(srcId, param.targetIconId)

    }

}
