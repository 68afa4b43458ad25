package com.mimeza.fromm.feature.mediabox.screen.box

import androidx.paging.PagingData
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import kotlinx.coroutines.flow.Flow

/**
 * isInitialized becomes true after the first Initialize, which turns later Initialize actions into
 * no-ops.
 */
data class MediaBoxState(
    val selectedTab: MediaBoxTab,
    val images: Flow<PagingData<ChatMediaFile.Image>>,
    val audioFiles: Flow<PagingData<ChatMediaFile.Audio>>,
    val isInitialized: Boolean
) : MviIntent
