package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.ui3.ChatComposables
import com.mimeza.fromm.core.model.apptheme.SettingsArtiThemeItem.DownloadableType
import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0: screen start handler run in a CoroutineScope; mode 1: theme list content of a LazyColumn.
class ArtiThemeLambda : (Any?) -> Unit {
    /**
     * Mode decides how the next three fields are cast in invoke: mode 0 holds viewModel,
     * onNavigate and onDialog; mode 1 holds themes, onAction and appliedTheme.
     */
    private val mode: Int
    private val captured: Any
    private val callback: Function1<*, Unit>
    private val extra: Any?

    constructor(
        viewModel: ArtiThemeViewModel,
        onNavigate: (ArtThemeEffect) -> Unit,
        onDialog: (ArtThemeEvent) -> Unit
    ) {
        mode = 0
        captured = viewModel
        callback = onNavigate
        extra = onDialog
    }

    /**
     * These casts are unchecked, so p1 must match the mode: a CoroutineScope for mode 0, a
     * LazyListScope for mode 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val viewModel = captured as ArtiThemeViewModel
                val onNavigate = callback as (ArtThemeEffect) -> Unit
                val onDialog = extra as (ArtThemeEvent) -> Unit
                val scope = p1 as CoroutineScope
                // Effects are collected on the main thread for as long as the scope lives
                scope.launch(Dispatchers.Main.immediate) {
                    // Each collector handles one effect family and drops everything else.
                    viewModel.effects.collect { effect ->
                        if (effect is ArtThemeEffect) onNavigate(effect)
                    }
                }
                scope.launch(Dispatchers.Main.immediate) {
                    viewModel.effects.collect { effect ->
                        if (effect is ArtThemeEvent) onDialog(effect)
                    }
                }
                // The start action is sent only after both collectors have been launched.
                viewModel.action(ArtThemeOnCreate())
            }
            else -> {
                val themes = captured as List<ArtiThemeSceneItem>
                val appliedTheme = extra as ArtiThemeSceneItem?
                val onAction = callback as (ArtThemeAction) -> Unit
                val scope = p1 as LazyListScope
                // Items are keyed by the theme's id, so ids must be unique within the list, or the
                // lazy list rejects the duplicate keys.
                scope.items(themes, key = { theme -> theme.artiTheme.id }) { theme ->
                    ArtiThemeItem(theme = theme, appliedTheme = appliedTheme, onAction = onAction)
                }
            }
        }
    }

    constructor(
        themes: List<ArtiThemeSceneItem>,
        appliedTheme: ArtiThemeSceneItem?,
        onAction: (ArtThemeAction) -> Unit
    ) {
        mode = 1
        captured = themes
        extra = appliedTheme
        callback = onAction
    }
}

/**
 * One theme of the list (a composable held nowhere, written from the first commit's item lambda
 * `ArtiThemeItemsDefault4`): its icon and name, and a download button until it is downloaded, then a
 * mark that applies it, filled while it is the applied one.
 */
@Composable
fun ArtiThemeItem(theme: ArtiThemeSceneItem, appliedTheme: ArtiThemeSceneItem?, onAction: (ArtThemeAction) -> Unit) {
    ChatComposables.renderListItem(
        question = theme.artiTheme.name,
        ratio = theme.artiTheme.iconImageUrl,
        // Only ALREADY_DOWNLOADED counts as downloaded; every other type shows the download button.
        isFixed = theme.downloadableType == DownloadableType.ALREADY_DOWNLOADED,
        isCanceled = appliedTheme?.artiTheme?.id == theme.artiTheme.id,
        onClickRegular = remember(onAction, theme) { OpenPageAction(onAction, theme, 0) as () -> Unit },
        onClickCancel = remember(onAction, theme) { OpenPageAction(onAction, theme, 1) as () -> Unit },
    )
}
