/*
 * Single-method callback that receives each RootEncoderEvent; BitrateAdapter and
 * ConnectionListener implement it.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder;

public interface RootEncoderListener {
    void onEvent(RootEncoderEvent event);
}
