package com.mimeza.fromm.feature.searcharti.screen

import com.mimeza.fromm.core.architecture.mvi.MviMarker

sealed class SearchArtiEffect : MviMarker {
    /** Closes the search screen. */
    data object FinishEffect : SearchArtiNavEffect()
}

/** Effects the activity handles by leaving the screen. */
sealed class SearchArtiNavEffect : SearchArtiEffect()
