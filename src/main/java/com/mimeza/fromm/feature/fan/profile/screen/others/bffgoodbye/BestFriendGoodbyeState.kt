package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.BestFriend

/**
 * The view model starts this with an empty friend and loading hidden.
 */
data class BestFriendGoodbyeState(
    val friend: BestFriend,
    val showLoading: Boolean
) : MviIntent
