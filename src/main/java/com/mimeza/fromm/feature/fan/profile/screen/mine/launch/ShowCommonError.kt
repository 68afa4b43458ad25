/*
 * Background effect holding an error message; the lifecycle block passes it to onEffect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

internal data class ShowCommonError(val message: String) : EditBackgroundEffect
