/*
 * Groups the image slider events under one type that is also an MviMarker.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ImageSliderEvent extends MviMarker {
}
