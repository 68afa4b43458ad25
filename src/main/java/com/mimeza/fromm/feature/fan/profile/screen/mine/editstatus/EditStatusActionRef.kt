/*
 * Wraps an intent receiver so that it can be called as a suspend function.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

internal class EditStatusActionRef(
    private val receiver: (EditStatusIntent) -> Unit
) {
    suspend operator fun invoke(param: EditStatusIntent) {
        receiver(param)
    }
}
