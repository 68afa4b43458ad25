package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.BestFriendEntry

/**
 * The view model starts this with ArtiSummary as the friend and loading hidden.
 */
data class BestFriendGoodbyeState(
    val friend: BestFriendEntry,
    val showLoading: Boolean
) : MviIntent
