/*
 * Image slider action carrying the sort direction, a base time and two chat room ids.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

data class Initialize(
    val isDescending: Boolean,
    val baseTime: Long,
    val chatRoomId: String,
    val hostChatRoomId: String
) : ImageSliderAction
