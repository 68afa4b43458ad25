package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

/**
 * MVI components for AudioSlider MVI implementation
 */
public interface AudioSliderIntent extends MviAction {
}
