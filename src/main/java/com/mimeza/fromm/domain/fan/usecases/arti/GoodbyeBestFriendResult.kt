/*
 * Returns the arti's NotFriend state after the goodbye completes.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.NotFriend

data class GoodbyeBestFriendResult(val friend: NotFriend) {
    override fun toString() = "Result(friend=$friend)"
}
