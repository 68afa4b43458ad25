/*
 * Setup action carrying the single RoomInfo.Target tied to a checkbox click.
 */
package com.mimeza.fromm.feature.live.screen.setup

import live.room.model.RoomInfo

data class OnClickTargetCheckBox(
    val target: RoomInfo.Target
) : SetupAction
