/*
 * Pairs artiId with artiName as a FinishIntentMarker; equality compares both fields.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

data class ToFrommStore(
    val artiId: String,
    val artiName: String
) : FinishIntentMarker
