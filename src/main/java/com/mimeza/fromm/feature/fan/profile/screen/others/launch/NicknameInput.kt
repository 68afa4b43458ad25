/*
 * Holds nickname editing state: the text, a forbidden word, the selection range, the target
 * NotFriend and a goodbye flag.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import friends.NotFriend

data class NicknameInput(
    val nickname: String,
    val forbiddenWord: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
    val friend: NotFriend,
    val scheduledGoodbyeFriend: Boolean,
)
