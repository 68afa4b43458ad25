package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ArtiTheme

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
        onNavigate: (ArtiThemeEffect.Navigation) -> Unit,
        onDialog: (ArtiThemeEffect.Dialog) -> Unit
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
                val onNavigate = callback as (ArtiThemeEffect.Navigation) -> Unit
                val onDialog = extra as (ArtiThemeEffect.Dialog) -> Unit
                val scope = p1 as CoroutineScope
                // Effects are collected on the main thread for as long as the scope lives
                scope.launch(Dispatchers.Main.immediate) {
                    // Each collector handles one effect family and drops everything else.
                    viewModel.effect.collect { effect ->
                        if (effect is ArtiThemeEffect.Navigation) onNavigate(effect)
                    }
                }
                scope.launch(Dispatchers.Main.immediate) {
                    viewModel.effect.collect { effect ->
                        if (effect is ArtiThemeEffect.Dialog) onDialog(effect)
                    }
                }
                // OnStart is sent only after both collectors have been launched.
                viewModel.action(OnStart())
            }
            else -> {
                val themes = captured as List<ArtiTheme>
                val appliedTheme = extra as ArtiTheme?
                val onAction = callback as (ArtThemeAction) -> Unit
                val scope = p1 as LazyListScope
                // Items are keyed by theme.id, so ids must be unique within the list, or the lazy
                // list rejects the duplicate keys.
                scope.items(themes, key = { theme -> theme.id }) { theme ->
                    ArtiThemeItem(theme = theme, appliedTheme = appliedTheme, onAction = onAction)
                }
            }
        }
    }

    constructor(
        themes: List<ArtiTheme>,
        appliedTheme: ArtiTheme?,
        onAction: (ArtThemeAction) -> Unit
    ) {
        mode = 1
        captured = themes
        extra = appliedTheme
        callback = onAction
    }
}
