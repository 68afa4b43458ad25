package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.ArtiSummary
import friends.BestFriendEntry

data class BestFriendInfoState(
    val friend: BestFriendEntry,
    val autoRenewalUpdated: Boolean,
    val showLoading: Boolean
) : MviIntent {

    companion object {

        /**
         * The initial state for BestFriendInfoViewModel: ArtiSummary as the friend, with both
         * flags false.
         */
        val DEFAULT = BestFriendInfoState(
            friend = ArtiSummary,
            autoRenewalUpdated = false,
            showLoading = false
        )
    }
}
