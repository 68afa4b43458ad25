package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.StarProfile

/**
 * Starts with empty lists and zero slots, not loading.
 */
data class SelectGoodbyeState(
    val selectedGoodbyeFriends: List<StarProfile> = emptyList(),
    val unSelectedFriends: List<StarProfile> = emptyList(),
    val goodbyeSlot: Int = 0,
    val nextTicketSlot: Int = 0,
    val isLoading: Boolean = false
) : MviIntent
