package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import friends.StarProfile

/**
 * Carries the tapped friend and its isSelected flag to HomeStateReducer.
 */
data class OnClickSelect(val arti: StarProfile, val isSelected: Boolean) : GoodbyeEffect
