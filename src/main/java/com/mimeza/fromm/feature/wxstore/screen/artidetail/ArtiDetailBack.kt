package com.mimeza.fromm.feature.wxstore.screen.artidetail

/** Action of the top bar's back button. */
data object BackAction : ArtiDetailEvent()

/** Effect that leaves the artist detail screen. */
data object BackEffect : ArtiDetailState()

/** Effect for a failed authorization while loading. */
data object AuthorizationFailedEffect : ArtiDetailState()

/** Effect for any other failure while loading: the page can't show the arti. */
data object LoadFailedEffect : ArtiDetailState()
