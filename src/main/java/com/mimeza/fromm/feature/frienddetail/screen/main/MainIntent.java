/*
 * An empty MviMarker subtype that groups the main screen's intent types.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface MainIntent extends MviMarker {
}
