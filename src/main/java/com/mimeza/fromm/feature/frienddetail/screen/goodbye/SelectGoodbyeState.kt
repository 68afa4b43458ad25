/*
 * Holds the goodbye screen's selected and unselected friend lists, two slot counts and a loading
 * flag, defaulting to empty, zero and false.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.Arti

data class SelectGoodbyeState(
    val selectedGoodbyeFriends: List<Arti> = emptyList(),
    val unSelectedFriends: List<Arti> = emptyList(),
    val goodbyeSlot: Int = 0,
    val nextTicketSlot: Int = 0,
    val isLoading: Boolean = false
) : MviIntent
