package com.mimeza.fromm.feature.wxstore.screen.artist

/** Sent when the screen starts; loads the artis. */
object OnLaunch : ArtistEvent()

/** Sent by the top bar's back button. */
object OnBack : ArtistEvent()

/** Navigation effect that leaves the screen. */
object ToBack : ArtistState()

/** Navigation effect for an expired session: the app restarts from its start screen. */
object Restart : ArtistState()
