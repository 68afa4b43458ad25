/*
 * Browser event carrying the channel and profile details needed to set up a live room.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class CreateLiveRoom(
    val channelId: String,
    val profileUrl: String,
    val nickname: String,
    val hasMembership: Boolean,
    val hasMessage: Boolean,
    val liveAccessible: List<Any>,
    val groupProfileArtiId: String?
) : BrowserEvent()
