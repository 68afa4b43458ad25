/*
 * Intent carrying the status text the edit screen starts with.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

data class OnLaunch(val status: String) : EditStatusIntent
