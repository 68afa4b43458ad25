package com.mimeza.fromm.feature.fan.home.screen.home

/** Opens the favourite artists. */
data object ToFavorite : HomeScreenAction()

/** Opens the friends list with its goodbye choices. */
data object ToFriendDetail : HomeScreenAction()

/** Opens the artist search, where a friend is added. */
data object ToSearchArti : HomeScreenAction()

/** Opens the system's battery-optimization exemption for this app (the battery guide's confirm). */
data object ToBatteryOptimizationSettings : HomeScreenAction()

/** Opens the phone-number page (the phone-number ad's confirm); its result is the marketing consent. */
data object ToPhone : HomeScreenAction()

/** The friends list's add-friend button. */
data object AddFriendClicked : HomeScreenState

/** The favourites button. */
data object OnClickFavorite : HomeScreenState

/** The friends list's header. */
data object OnClickFriendDetail : HomeScreenState
