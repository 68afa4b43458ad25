package com.mimeza.fromm.feature.mediabox.screen.audioslider

import android.content.Context
import com.mimeza.fromm.feature.mediabox.R

internal inline fun showEventSnackBar(
    effect: AudioSliderEvent,
    context: Context,
    showSnackBar: (String) -> Unit,
) {
    // Each AudioSliderEvent maps to exactly one string resource, so a new event needs its message
    // added here. The deletion's two events (SuccessDeletion, FailedDeletion) are held nowhere: this
    // version deletes no media.
    val message =
        when (effect) {
            SuccessSave -> context.getString(R.string.successSave)
            else -> return
        }
    showSnackBar(message)
}
