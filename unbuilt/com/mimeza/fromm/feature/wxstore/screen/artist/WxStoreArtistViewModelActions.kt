package com.mimeza.fromm.feature.wxstore.screen.artist

suspend fun WxStoreArtistViewModel.handleAction(action: ArtistEvent) {
    when(action) {
        OnLaunch -> {
            loadArtis()
        }

        ArtistAction -> {
            sendEffect(ArtistActionEffect)
        }

        is OnClickArti -> {
            // The tapped arti's id becomes the plan list's spaceId.
            sendEffect(ToPlanList(spaceId = action.arti.id, artiName = action.arti.name))
        }
    }
}
