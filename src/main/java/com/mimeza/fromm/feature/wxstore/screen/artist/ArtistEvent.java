/*
 * Empty abstract class implementing MviAction, used as a common artist action type.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class ArtistEvent implements MviAction {
}
