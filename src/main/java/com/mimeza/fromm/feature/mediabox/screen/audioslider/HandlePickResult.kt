package com.mimeza.fromm.feature.mediabox.screen.audioslider

import android.content.Context
import com.mimeza.fromm.R
import com.mimeza.fromm.core.architecture.mvi.MviMarker

/** The audio slider's error effects, which LifecycleEffects hands to handlePickResult. */
interface AudioSliderErrorEffect : MviMarker

/**
 * LifecycleEffects' handler of the slider's error effects, held nowhere in the first commit and written
 * from that call: a failed save and any other error each show their message through [onError].
 */
internal fun handlePickResult(context: Context, effect: Any?, onError: (Any?) -> Unit) =
    onError(context.getString(if (effect == SaveFailed) R.string.snackbar_save_failed else R.string.snackbar_unknown_error))
