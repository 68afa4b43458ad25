/*
 * An image slider event whose only data is a pack id.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class ToEmoticonDetail(val packId: String) : ImageSliderEvent
