package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker type for side effects of the image slider screen.
 */
public interface ImageSliderSideEffect extends MviMarker {
}
