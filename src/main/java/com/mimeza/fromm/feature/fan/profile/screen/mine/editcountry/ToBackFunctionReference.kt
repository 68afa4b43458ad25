/*
 * Wraps a plain (ToBack) -> Unit so it can be passed where a suspend function is required.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry

internal class ToBackFunctionReference(
    private val receiver: (ToBack) -> Unit
) : suspend (ToBack) -> Unit {

    /**
     * Calls receiver directly and never suspends.
     */
    override suspend fun invoke(p1: ToBack) = receiver(p1)
}
