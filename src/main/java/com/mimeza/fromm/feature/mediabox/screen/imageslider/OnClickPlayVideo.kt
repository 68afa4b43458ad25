/*
 * Image slider action carrying the URL of the video chosen for playback.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

data class OnClickPlayVideo(val url: String) : ImageSliderAction
