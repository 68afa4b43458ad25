/*
 * Action carrying the id of the pack whose auto-renewal control was tapped.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

data class OnAutoRenewalClick(
    val emoticonPackId: String,
) : EmoticonAction
