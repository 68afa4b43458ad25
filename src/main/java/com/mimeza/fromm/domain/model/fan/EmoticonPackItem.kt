package com.mimeza.fromm.domain.model.fan

import app.chat.message.EmoticonPack
import java.util.Date

/** One of the fan's emoticon packs with its purchase period and renewal, as `/v2/arti/emoticons` lists it. */
data class EmoticonPackItem(
    val emoticonPack: EmoticonPack,
    val endAt: Date?,
    val isAutoRenewal: Boolean,
    val renewalAt: Date?,
)
