package com.mimeza.fromm.feature.searcharti.screen

import com.mimeza.fromm.core.architecture.mvi.MviAction

abstract class SearchArtiScreenIntent : MviAction {
    /** Sent once the screen collects effects: loads the artists to search. */
    data object OnLaunch : SearchArtiScreenIntent()

    data object OnClickBack : SearchArtiScreenIntent()
}
