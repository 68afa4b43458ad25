/*
 * A signal carrying the URL of the audio file to download.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

data class Download(val url: String) : AudioSliderSignal
