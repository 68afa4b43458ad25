/*
 * Routes each ArtistEvent: OnLaunch loads artis, OnBack and OnClickArti emit navigation effects.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist

suspend fun WxStoreArtistViewModel.handleAction(action: ArtistEvent) {
    when(action) {
        OnLaunch -> {
            loadArtis()
        }

        OnBack -> {
            emitEffect(ToBack)
        }

        is OnClickArti -> {
            // The arti id becomes spaceId.
            emitEffect(ToPlanList(spaceId = action.arti.id, artiName = action.arti.name))
        }
    }
}
