/*
 * Marker for share effects under MviMarker; it declares no members.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ShareEffect extends MviMarker {
}
