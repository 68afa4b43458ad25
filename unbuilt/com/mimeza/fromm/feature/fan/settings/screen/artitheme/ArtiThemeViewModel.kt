package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import analytics.AnalyticsTracker
import androidx.core.view.D_2
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyArtiThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.CurrentVersionParam
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeParam
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeResult
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.LoadArtiThemeSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlWithUserInfoUseCase
import model.ArtiTheme
import org.json.JSONObject
import url.UrlManager

class ArtiThemeViewModel(
    private val getThemesUseCase: LoadArtiThemeSceneUseCase,
    private val applyThemeUseCase: ApplyArtiThemeUseCase,
    private val downloadThemeUseCase: DownloadArtiThemeUseCase,
    private val proxyCallback: D_2,
    private val currentUserUseCase: BuildUrlWithUserInfoUseCase,
    private val analytics: AnalyticsTracker,
    private val urlManager: UrlManager
): BaseViewModel<ArtThemeState, ArtThemeAction, ArtiThemeEffect>(ArtThemeState()) {

    /**
     * Any failure in an action lands here, so both spinners are cleared before the error is shown
     * and neither is left on screen.
     */
    override suspend fun onHandleException(cause: Throwable) {
        reduceState(ArtThemeHideLoading)
        reduceState(ArtThemeHideDownloading)
        emitEffect(ShowError)
    }

    /**
     * Each action is handled inside launchInViewModelScope; action types without a branch here are
     * ignored.
     */
    override fun action(action: ArtThemeAction) {
        launchInViewModelScope {
            when (action) {
                is OnClickConfirmApplyDialog -> applyThemeUseCase(action.theme)
                is OnClickDownloadTheme -> downloadTheme(action.theme)
                is OnClickApplyTheme -> emitEffect(Apply(action.theme))
                is OnClickConfirmFriendErrorDialog -> emitEffect(GoToWeb(action.theme.playerUrl))
                else -> Unit
            }
        }
    }

    /**
     * The click is tracked for every theme kind, before the kind decides what happens next.
     */
    private suspend fun downloadTheme(theme: ArtiTheme) {
        val properties = JSONObject().apply {put("theme_name", theme.info.detail.name)}
        analytics.track(EventAction.CLICK_BUTTON.eventName("theme_download"), properties)
        when (theme.kind) {
            ArtiTheme.Kind.DOWNLOAD -> {
                // The downloading indicator stays up until the result is handled; if the use case
                // throws, onHandleException hides it instead.
                reduceState(ArtThemeShowDownloading)
                when (downloadThemeUseCase(DownloadArtiThemeParam(theme))) {
                    DownloadArtiThemeResult.Cancelled -> Unit
                    DownloadArtiThemeResult.Failure -> emitEffect(ShowError)
                    // Cancelled leaves state unchanged; only Success records the theme as
                    // downloadedTheme.
                    DownloadArtiThemeResult.Success -> state.value = state.value.copy(downloadedTheme = theme)
                }
                reduceState(ArtThemeHideDownloading)
            }
            ArtiTheme.Kind.UPDATE -> Unit
            ArtiTheme.Kind.VERSION_ERROR -> emitEffect(VersionError(theme))
            ArtiTheme.Kind.FRIEND_ERROR -> emitEffect(FriendError(theme))
        }
    }

    /**
     * The theme list and the applied theme id are written in one copy, so observers see both
     * change together.
     */
    private suspend fun loadThemes(version: String) {
        reduceState(ArtThemeShowLoading)
        val scene = getThemesUseCase(CurrentVersionParam(version))
        val themes = scene.themes
        val currentAppliedThemeTitle = scene.appliedThemeId
        state.value = state.value.copy(
            themes = themes,
            currentAppliedTheme = currentAppliedThemeTitle
        )
        reduceState(ArtThemeHideLoading)
    }

}
