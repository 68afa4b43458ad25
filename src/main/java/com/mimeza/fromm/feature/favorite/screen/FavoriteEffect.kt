/*
 * Declares the favourite screen's effects and actions as singleton data objects; each effect also
 * implements FavoriteEvent or FavoriteIntent, so one value matches under either type.
 */
package com.mimeza.fromm.feature.favorite.screen

sealed interface FavoriteEffect {
    /**
     * Navigation is not sealed, so its implementations may live outside this file.
     */
    interface Navigation : FavoriteEffect
}

data object FavoriteNavigationFinish : FavoriteEffect.Navigation, FavoriteEvent

data object FavoriteNavigationBack : FavoriteEffect.Navigation, FavoriteEvent

/** Leaving with unsaved picks: the confirm dialog, whose confirm leaves. */
data object ShowConfirm : FavoriteEffect, FavoriteIntent

data object UnknownError : FavoriteEffect, FavoriteIntent

data object OnInit : FavoriteAction()

data object OnSave : FavoriteAction()

data object OnClose : FavoriteAction()

data object OnBackPressed : FavoriteAction()

data object OnClickBack : FavoriteAction()
