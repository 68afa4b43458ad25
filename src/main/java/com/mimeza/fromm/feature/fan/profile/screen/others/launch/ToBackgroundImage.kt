/*
 * Pairs an image url with a downloadable flag as a FinishIntentMarker.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

data class ToBackgroundImage(
    val url: String,
    val downloadable: Boolean
) : FinishIntentMarker
