/*
 * A signal asking the player to play a uri for runningTime.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import android.net.Uri

data class PlayAudio(
    val uri: Uri,
    val runningTime: Long
) : AudioSliderSignal
