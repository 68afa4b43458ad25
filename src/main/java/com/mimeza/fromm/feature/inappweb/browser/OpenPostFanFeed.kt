/*
 * Event to open the fan feed post screen; boardId is null when omitted.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class OpenPostFanFeed(
    val channelId: String,
    val isMembershipUser: Boolean,
    val hasMembership: Boolean,
    val boardId: Long?
) : BrowserEvent()
