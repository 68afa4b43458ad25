/*
 * Event naming the pack to offer in the store when auto-renewal can't be activated.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

data class ShowEmoticonStore(
    val emoticonPackId: String,
) : EmoticonEvent
