package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Every one-off effect of the image slider screen: navigation, UI, side and toast effects.
 */
public interface ImageSliderEffect extends MviMarker {
}
