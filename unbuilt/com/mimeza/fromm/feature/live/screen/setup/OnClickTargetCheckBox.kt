package com.mimeza.fromm.feature.live.screen.setup

import com.mimeza.fromm.domain.live.models.RoomInfo

/**
 * Carries the clicked checkbox's target, which is then applied through ToggleTarget.
 */
data class OnClickTargetCheckBox(
    val target: RoomInfo.Target
) : SetupAction
