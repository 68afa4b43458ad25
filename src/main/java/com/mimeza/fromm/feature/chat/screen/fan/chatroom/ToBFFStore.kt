/*
 * An image slider event whose only data is a url string.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class ToBFFStore(val url: String) : ImageSliderEvent
