package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import friends.Arti

/**
 * Carries the tapped friend and its isSelected flag to the selection reducer.
 */
data class OnClickSelect(val arti: Arti, val isSelected: Boolean) : GoodbyeEffect
