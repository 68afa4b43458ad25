/*
 * Immutable screen snapshot holding all artist summaries, the selected ids, an edited flag and a
 * loading flag.
 */
package com.mimeza.fromm.feature.favorite.screen

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.ArtiSummary

data class FavoriteState(
    val allArtis: List<ArtiSummary>,
    val selectedIds: List<String>,
    val isEdited: Boolean,
    val showLoading: Boolean,
) : MviIntent
