/*
 * Wraps an auth Resource as an MviMarker value, compared by content.
 */
package com.mimeza.fromm.fan.ui.splash

import auth.Resource
import com.mimeza.fromm.core.architecture.mvi.MviMarker

data class Authorized(val resource: Resource) : MviMarker
