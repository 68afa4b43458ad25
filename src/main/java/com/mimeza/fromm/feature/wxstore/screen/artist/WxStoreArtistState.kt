package com.mimeza.fromm.feature.wxstore.screen.artist

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * Starts with empty artis and isLoading true. Both fields are replaced together after a load; a
 * failed load only ends isLoading.
 */
data class WxStoreArtistState(
    val artis: List<Any?>,
    val isLoading: Boolean,
) : MviIntent
