/*
 * Marker type for snackbar result values; it adds nothing to MviMarker.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface SnackbarResultType extends MviMarker {
}
