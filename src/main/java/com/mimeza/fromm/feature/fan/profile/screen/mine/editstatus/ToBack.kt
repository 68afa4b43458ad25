/*
 * Navigation effect carrying the status text handed back when leaving the screen.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

data class ToBack(val status: String) : EditStatusEffect.Navigation
