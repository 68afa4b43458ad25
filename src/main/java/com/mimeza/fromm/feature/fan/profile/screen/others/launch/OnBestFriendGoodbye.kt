/*
 * Launch navigation event that carries a NotFriend value for a best-friend goodbye.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import friends.NotFriend

data class OnBestFriendGoodbye(val notFriend: NotFriend) : LaunchNavigationEvent
