/*
 * Empty abstract class implementing MviMarker, used as a common artist state type.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public abstract class ArtistState implements MviMarker {
}
