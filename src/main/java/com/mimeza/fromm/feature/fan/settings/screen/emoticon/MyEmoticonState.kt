/*
 * Immutable state for the owned emoticon packs screen: packs (initially null), loading flag and
 * auto-renewal info flag.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.domain.model.fan.EmoticonPackItem

data class MyEmoticonState(
    val myEmoticonPacks: List<EmoticonPackItem>?,
    val isLoading: Boolean,
    val isShowAutoRenewalInfo: Boolean,
) : MviIntent
