/*
 * An image slider event whose only data is an arti id.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class ToArtiProfile(val artiId: String) : ImageSliderEvent
