package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

internal class EditStatusActionRef(
    private val receiver: (EditStatusEvent) -> Unit
) {
    /**
     * Calls the receiver directly; nothing here actually suspends.
     */
    suspend operator fun invoke(param: EditStatusEvent) {
        receiver(param)
    }
}
