package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * MVI components for AudioSlider MVI implementation
 */
public interface AudioSliderSignal extends MviMarker {
}
