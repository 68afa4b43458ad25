/*
 * Wraps the best friend a use case found; toString prints it as Result.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.BestFriend

data class BestFriendResult(val friend: BestFriend) {
    override fun toString(): String = "Result(friend=$friend)"
}
