package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.domain.fan.usecases.apptheme.AppThemeIconParam
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlParam
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import theme.ArtiThemeItem

internal suspend fun ArtiThemeViewModel.runAction(action: ArtThemeAction) {
    when (action) {
        is ArtThemeAction.ArtThemeOnCreate -> {
            loadThemes("1.2.5")
        }

        is ArtThemeAction.OnClickApplyTheme -> {
            // The theme is selected before either effect is emitted, so state already holds it
            // when the dialog that follows reads it.
            selectTheme(action.theme)
            if (action.theme.isDownloaded) {
                emitEffect(ArtThemeEffect.ApplyEffect(action.theme))
            } else {
                // Themes that are not downloaded get the error effect instead of the apply effect.
                emitEffect(ArtThemeEffect.FriendErrorEffect(action.theme))
            }
        }

        is ArtThemeAction.OnClickConfirmFriendErrorDialog -> {
            // Falls back to the default URL when the theme has none
            val iconUrl = action.theme.info.details.baseUrl.ifEmpty { urlManager.defaultUrl() }
            val webUrl = currentUserUseCase(BuildUrlParam(iconUrl, false)).url
            emitEffect(ArtThemeEffect.GoToWeb(webUrl))
        }

        is ArtThemeAction.OnClickConfirmApplyDialog -> {
            val theme = action.theme.info
            // Falls back to "default" when no theme is applied or its name is null.
            val previous = (state.value as ArtiThemeState).currentAppliedTheme
                ?.info?.details?.name ?: "default"
            // Tracking runs before applying, so the event is recorded even if applying the theme
            // throws.
            analytics.track(
                EventAction.COMPLETE.toEventName("change_theme"),
                JSONObject().apply {
                    put("previous_theme_name", previous)
                    put("theme_name", theme.details.name)
                }
            )
            applyThemeUseCase(AppThemeIconParam(theme.details.id, theme.details.iconId))
        }

        is ArtThemeAction.OnClickDownloadTheme -> {
            selectTheme(action.theme)
            downloadTheme(action.theme)
        }

        // Nothing is cancelled when no job exists, because of the safe call.
        ArtThemeAction.CancelDownload -> (handlerProxy.b as AppThemeHandlerImpl).job?.cancel(
            CancellationException("Cancel theme image download")
        )

        ArtThemeAction.OnBackClick ->
            emitEffect(ArtThemeEffect.ActivityRefEffect)

        ArtThemeAction.EditBirthdayAction ->
            emitEffect(ArtThemeEffect.EditBirthdayState)

        ArtThemeAction.ViewThemeSettings -> {
            // Same "default" fallback as the apply event, so both events name themes the same way.
            val previous = (state.value as ArtiThemeState).currentAppliedTheme
                ?.info?.details?.name ?: "default"
            analytics.track(
                EventAction.VIEW_PAGE.toEventName("setting_theme"),
                JSONObject().apply {
                    put("active_theme_name", previous)
                }
            )
        }
    }
}

private suspend fun ArtiThemeViewModel.selectTheme(theme: ArtiThemeItem) {
    val cur = state.value as ArtiThemeState
    state.update { cur.copy(selectedTheme = theme) }
}
