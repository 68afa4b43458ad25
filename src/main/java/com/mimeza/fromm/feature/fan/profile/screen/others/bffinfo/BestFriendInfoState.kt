package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import friends.Arti
import friends.BestFriend
import java.util.Date

data class BestFriendInfoState(
    val friend: BestFriend,
    val autoRenewalUpdated: Boolean,
    val showLoading: Boolean
) : MviIntent {

    companion object {

        /**
         * The initial state for BestFriendInfoViewModel: an empty friend until OnLaunched loads it,
         * with both flags false.
         */
        val DEFAULT = BestFriendInfoState(
            friend = BestFriend(Arti.EMPTY, Date(0), Date(0), 0, 0, false, "", "", null),
            autoRenewalUpdated = false,
            showLoading = false
        )
    }
}
