/*
 * Empty marker type for events passed to RootEncoderListener.onEvent.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder;

public interface RootEncoderEvent {
}
