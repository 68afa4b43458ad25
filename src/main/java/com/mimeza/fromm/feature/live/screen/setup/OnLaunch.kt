/*
 * Setup action bundling the launch inputs: nickname, profile URL, default title, two flags and a
 * mutable list of accessible targets.
 */
package com.mimeza.fromm.feature.live.screen.setup

import live.room.model.RoomInfo

data class OnLaunch(
    val nickname: String,
    val profileUrl: String,
    val defaultTitle: String,
    val hasMembership: Boolean,
    val hasMessage: Boolean,
    val liveAccessible: ArrayList<RoomInfo.Target>,
) : SetupAction
