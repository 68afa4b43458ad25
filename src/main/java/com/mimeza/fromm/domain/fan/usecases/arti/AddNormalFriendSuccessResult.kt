/*
 * Carries the newly added normal friend and the updated normal-friend count as an ArtiBase
 * outcome.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.NormalFriend

data class AddNormalFriendSuccessResult(val friend: NormalFriend, val normalFriendsCount: Int): ArtiBase() {
    override fun toString() = "Success(friend=$friend, normalFriendsCount=$normalFriendsCount)"
}
