/*
 * Marker for picker effects under MviMarker, implemented by OpenMultiImagePicker.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface PickerEffect extends MviMarker {
}
