/*
 * Event to open the ArtiFeed post screen; JsBridge fills missing strings with empty ones.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class OpenPostArtiFeed(
    val hasMembership: Boolean,
    val channelId: String,
    val channelPath: String,
    val starId: String,
    val artiName: String
) : BrowserEvent()
