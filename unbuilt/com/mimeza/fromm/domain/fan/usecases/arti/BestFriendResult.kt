package com.mimeza.fromm.domain.fan.usecases.arti

import friends.BestFriendEntry

data class BestFriendResult(val friend: BestFriendEntry) {
    /**
     * Prints as "Result(...)" instead of the data class default "BestFriendResult(...)".
     */
    override fun toString(): String = "Result(friend=$friend)"
}
