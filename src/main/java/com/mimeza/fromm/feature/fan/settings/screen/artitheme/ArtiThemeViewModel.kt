package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import analytics.AnalyticsTracker
import app.errors.ErrorLogger
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.apptheme.SettingsArtiThemeItem.DownloadableType
import com.mimeza.fromm.domain.fan.usecases.apptheme.AppThemeIconParam
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyArtiThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeParam
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeResult
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.LoadArtiThemeSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.Param
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlParam
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlWithUserInfoUseCase
import handler.AppThemeHandler
import org.json.JSONObject

class ArtiThemeViewModel(
    private val getThemesUseCase: LoadArtiThemeSceneUseCase,
    private val applyThemeUseCase: ApplyArtiThemeUseCase,
    private val downloadThemeUseCase: DownloadArtiThemeUseCase,
    private val appThemeHandler: AppThemeHandler,
    private val currentUserUseCase: BuildUrlWithUserInfoUseCase,
    private val analytics: AnalyticsTracker,
    private val errorLogger: ErrorLogger,
): BaseViewModel<ArtiThemeState, ArtThemeAction, MviMarker>(
    ArtiThemeState(themes = emptyList(), currentAppliedTheme = null, isDownloading = false, isLoading = false, selectedTheme = null)
) {

    /**
     * Any failure in an action lands here, so both spinners are cleared before the error is shown
     * and neither is left on screen.
     */
    override suspend fun handleException(throwable: Throwable) {
        reduceState(ArtThemeHideLoading.instance)
        reduceState(ArtThemeHideDownloading.instance)
        emitEffect(ShowError)
    }

    /**
     * Each action is handled inside launchInViewModelScope; action types without a branch here are
     * ignored.
     */
    override fun action(action: ArtThemeAction) {
        launchInViewModelScope {
            when (action) {
                is ArtThemeOnCreate -> loadThemes("1.2.5")
                is OnClickConfirmApplyDialog -> applyTheme(action.theme)
                is OnClickDownloadTheme -> {
                    selectTheme(action.theme)
                    downloadTheme(action.theme)
                }
                is OnClickApplyTheme -> {
                    // The theme is selected before either effect is emitted, so state already
                    // holds it when the dialog that follows reads it. A theme whose friend rule
                    // no longer holds gets the friend error instead of the apply dialog.
                    selectTheme(action.theme)
                    emitEffect(if (action.theme.friendsMatch) Apply(action.theme) else FriendError(action.theme))
                }
                is OnClickConfirmFriendErrorDialog -> {
                    val webUrl = currentUserUseCase(BuildUrlParam(action.theme.artiTheme.storeUrl, false)).url
                    emitEffect(GoToWeb(webUrl))
                }
                is OnClickConfirmVersionErrorDialog -> emitEffect(ArtThemeCancel)
                OnClickBack, OnClickClose -> emitEffect(ArtThemeBack)
                OnClickRetry -> loadThemes("1.2.5")
                else -> Unit
            }
        }
    }

    /**
     * Tracking runs before applying, so the event is recorded even if applying the theme throws.
     * Falls back to "default" when no theme is applied.
     */
    private suspend fun applyTheme(theme: ArtiThemeSceneItem) {
        val previous = state.value.currentAppliedTheme?.artiTheme?.name ?: "default"
        val properties = JSONObject().apply {
            put("previous_theme_name", previous)
            put("theme_name", theme.artiTheme.name)
        }
        analytics.track(EventAction.COMPLETE.eventName("change_theme"), properties)
        applyThemeUseCase(AppThemeIconParam(theme.artiTheme.id, theme.artiTheme.iconId))
        reduceState { it.copy(currentAppliedTheme = theme) }
    }

    /**
     * The click is tracked for every downloadable type, before the type decides what happens next.
     */
    private suspend fun downloadTheme(theme: ArtiThemeSceneItem) {
        val properties = JSONObject().apply {put("theme_name", theme.artiTheme.name)}
        analytics.track(EventAction.CLICK_BUTTON.eventName("theme_download"), properties)
        when (theme.downloadableType) {
            DownloadableType.DOWNLOADABLE -> {
                // The downloading indicator stays up until the result is handled; if the use case
                // throws, handleException hides it instead.
                reduceState(ArtThemeShowDownloading.instance)
                when (downloadThemeUseCase(DownloadArtiThemeParam(theme.artiTheme))) {
                    DownloadArtiThemeResult.Cancelled -> Unit
                    DownloadArtiThemeResult.Failure -> emitEffect(ShowError)
                    // Cancelled leaves state unchanged; only Success marks the theme as
                    // downloaded in the list.
                    DownloadArtiThemeResult.Success -> reduceState { s ->
                        s.copy(themes = s.themes.map { if (it == theme) it.copy(downloadableType = DownloadableType.ALREADY_DOWNLOADED) else it })
                    }
                }
                reduceState(ArtThemeHideDownloading.instance)
            }
            DownloadableType.ALREADY_DOWNLOADED -> Unit
            DownloadableType.VERSION_NOT_MATCHED -> emitEffect(VersionError(theme))
            DownloadableType.FRIEND_NOT_MATCHED -> emitEffect(FriendError(theme))
        }
    }

    private fun selectTheme(theme: ArtiThemeSceneItem) {
        reduceState { it.copy(selectedTheme = theme) }
    }

    /**
     * The theme list and the applied theme are written in one copy, so observers see both
     * change together.
     */
    private suspend fun loadThemes(version: String) {
        reduceState(ArtThemeShowLoading.instance)
        val scene = getThemesUseCase(Param(version))
        val themes = scene.themes
        reduceState {
            it.copy(
                themes = themes,
                currentAppliedTheme = themes.find { item -> item.artiTheme.id == scene.appliedThemeId }
            )
        }
        reduceState(ArtThemeHideLoading.instance)
    }

}
