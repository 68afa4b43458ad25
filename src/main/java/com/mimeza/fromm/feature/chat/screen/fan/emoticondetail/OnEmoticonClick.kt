package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

/**
 * 이모티콘 클릭.
 */
internal data class OnEmoticonClick(
    internal val emoticonItemId: String,
) : EmoticonDetailAction
