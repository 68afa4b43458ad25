/*
 * Collects the view model's effects through an EmailEffectCollector, casting each one to
 * EmailEffect before it reaches the caller's block.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun BaseViewModel<EmailState, EmailAction, EmailEffect>.collectEffects(
    block: suspend (EmailEffect) -> Unit
) {
    effects.collect(EmailEffectCollector(FlowCollector { effect -> block(effect as EmailEffect) }))
}
