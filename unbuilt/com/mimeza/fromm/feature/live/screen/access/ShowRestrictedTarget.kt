package com.mimeza.fromm.feature.live.screen.access

/**
 * Emitted after the join check tracks is_accessible as false.
 */
data class ShowRestrictedTarget(
    val targets: List<StreamingChannelRestrictedTarget>,
) : AccessIntent
