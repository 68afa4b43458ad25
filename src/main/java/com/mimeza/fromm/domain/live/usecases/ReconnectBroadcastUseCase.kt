/*
 * Passes the parameter's delay to the broadcast handler's reconnect and wraps whatever it returns
 * in SuccessResult.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.feature.live.utils.BroadcastHandler

class ReconnectBroadcastUseCase(
    private val broadcastHandler: BroadcastHandler
) {
    suspend operator fun invoke(param: DelayParam)= with(param){
        val result = broadcastHandler.reconnect(delay)
        SuccessResult(result)
    }
}
