/*
 * Marker for image slider actions; it adds no members to MviAction.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface ImageSliderAction extends MviAction {
}
