package com.mimeza.fromm.feature.live.screen.access

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/**
 * Marker for access intents. It adds no members to MviMarker; sealed, so a dialog for each is
 * chosen exhaustively.
 */
sealed interface AccessIntent : MviMarker
