/*
 * Declares no members; it only narrows ImageSliderEffect into a separate subtype.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider;


public interface ImageSliderToastEffect extends ImageSliderEffect {
}
