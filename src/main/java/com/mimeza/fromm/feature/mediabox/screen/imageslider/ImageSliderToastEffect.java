package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker type for toast effects of the image slider screen.
 */
public interface ImageSliderToastEffect extends MviMarker {
}
