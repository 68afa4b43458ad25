/*
 * Action carrying the two chat room ids that handleNicknameAction passes to initData.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

internal data class OnCreate(val chatRoomId: String, val hostChatRoomId: String) : NicknameAction
