/*
 * Image slider toast effect carrying the URL of a video to open.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

data class OpenVideoPlayer(val url: String) : ImageSliderToastEffect
