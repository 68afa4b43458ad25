package com.mimeza.fromm.feature.searcharti.screen

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.Arti

/**
 * showLoading starts true and stays so until the first load replaces artis or fails.
 */
data class SearchArtiState(
    val artis: List<Arti>,
    val showLoading: Boolean
) : MviIntent
