package com.mimeza.fromm.feature.mediabox.screen.audioslider

import android.content.Context
import com.mimeza.fromm.feature.mediabox.R

internal inline fun showEventSnackBar(
    effect: AudioSliderEvent,
    context: Context,
    showSnackBar: (String) -> Unit,
) {
    // Each AudioSliderEvent maps to exactly one string resource, so a new event needs its message
    // added here.
    val message =
        when (effect) {
            AudioSliderEvent.SuccessDeletion -> context.getString(R.string.successDeletion)
            AudioSliderEvent.FailedDeletion -> context.getString(R.string.failedDeletion)
            AudioSliderEvent.SuccessSave -> context.getString(R.string.successSave)
        }
    showSnackBar(message)
}
