package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * Starts with packs null and both flags false, as set in MyEmoticonViewModel.
 */
data class MyEmoticonState(
    val myEmoticonPacks: List<Any>?,
    val isLoading: Boolean,
    val isShowAutoRenewalInfo: Boolean,
) : MviIntent
