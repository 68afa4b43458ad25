package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/** First composition of home: sets up the screen, popups and theme, then syncs everything. */
data object DialogRequest : HomeScreenEvent

/** Home came back to the front: friends, rooms and profile are reloaded. */
data object NavigationBack : HomeScreenEvent

/** The store tab was opened. */
data object DialogRequestClosed : HomeScreenEvent

/** The user asked for a refresh of the lists. */
data object RefreshEffect : HomeScreenEvent

/** Events from the friends list. */
interface HomeScreenState : HomeScreenEvent

/** Which launch popup home shows: the battery guide, the phone-number ad or the marketing-consent ad. */
data class MarketingAd(
    val battery: Boolean,
    val phoneNumAd: Boolean,
    val marketingAgreeAd: Boolean,
)

/** Dialogs home asks the screen to show. */
sealed interface HomeScreenEffect : MviMarker

/** Show the battery-optimization guide dialog the screen supplies. */
data object LiveStateChanged : HomeScreenEffect

/** Tell the user live mode is not supported; confirming opens the survey. */
data object SheetRequest : HomeScreenEffect

/** Hand the dialog callback on to the player owner. */
data object ExoPlayerOwner : HomeScreenEffect

/** The launch popup (battery guide or ad) was closed. */
data object CloseMarketingAd : HomeScreenLoader

/** The marketing-consent ad's OK: the fan agrees to marketing. */
data object AgreeMarketing : HomeScreenLoader
