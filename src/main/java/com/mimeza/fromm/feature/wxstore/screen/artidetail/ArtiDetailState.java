/*
 * Empty abstract class implementing MviMarker, used as a common ArtiDetail state type.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public abstract class ArtiDetailState implements MviMarker {
}
