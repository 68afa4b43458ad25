/*
 * Wraps a LiveState as the success case of LiveCallback.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.models.LiveState

data class LiveStateSuccess(
    val liveState: LiveState
) : LiveCallback {
    override fun toString(): String = "Success(liveState=$liveState)"
}
