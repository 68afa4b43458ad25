/*
 * Pairs an arti in the NotFriend state with the current normal-friend count.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.NotFriend

data class NotFriendResult(val notFriend: NotFriend, val normalFriendsCount: Int) {
    override fun toString() = "Result(notFriend=$notFriend, normalFriendsCount=$normalFriendsCount)"
}
