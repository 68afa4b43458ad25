/*
 * Marker for box screen effects; it extends MviMarker and adds no members.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface BoxEffect extends MviMarker {
}
