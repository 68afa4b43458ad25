/*
 * An event carrying the starting nickname, which seeds both the original and edited nick in state.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

internal data class OnLaunch(val nick: String) : NicknameEditEvent
