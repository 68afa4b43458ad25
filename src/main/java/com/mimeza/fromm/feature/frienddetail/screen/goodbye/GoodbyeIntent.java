/*
 * An empty MviMarker subtype that groups the goodbye screen's intent types.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface GoodbyeIntent extends MviMarker {
}
