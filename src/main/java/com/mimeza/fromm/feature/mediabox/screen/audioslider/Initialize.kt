/*
 * An intent giving the view model the base time and both room ids.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

data class Initialize(
    val baseTime: Long,
    val hostChatRoomId: String,
    val chatRoomId: String,
) : AudioSliderIntent
