package com.mimeza.fromm.feature.fan.settings.screen.emoticon

/** Any failure but an expired login while the screen works. */
data object MyEmoticonEffect : EmoticonEffect

/** The login expired while the screen worked. */
data object MyEmoticonAuthorizationEffect : EmoticonEffect

data object ShowLoadError : EmoticonEffect

/** Opens the store page of an emoticon pack. */
data class OpenEmoticonStore(val storeUrl: String?) : EmoticonEvent
