/*
 * Action whose chat room id may be null and whose host chat room id is always given.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

data class OnCreate(val chatRoomId: String?, val hostChatRoomId: String) : MainSettingAction
