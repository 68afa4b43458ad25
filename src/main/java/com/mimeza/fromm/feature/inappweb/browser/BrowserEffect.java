/*
 * Marker for browser effects under MviMarker; it declares no members of its own.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface BrowserEffect extends MviMarker {
}
