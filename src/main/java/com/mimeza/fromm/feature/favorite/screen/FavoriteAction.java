/*
 * Empty abstract base that lets favorite-screen actions share the MviAction type.
 */
package com.mimeza.fromm.feature.favorite.screen;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class FavoriteAction implements MviAction {
}
