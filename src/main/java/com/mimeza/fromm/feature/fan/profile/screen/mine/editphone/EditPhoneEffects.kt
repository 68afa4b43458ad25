/*
 * Private helpers that consume an EditPhoneViewModel's effect stream. One keeps only ToBack
 * values, another keeps only EditPhoneEffect values, and each passes its matches to a suspend
 * callback. showUnknownErrorDialog opens an unknown-error dialog for ShowUnknownError and ignores
 * every other effect. Each collect suspends until the flow completes or the caller's coroutine is
 * cancelled.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

import kotlinx.coroutines.flow.filterIsInstance

private suspend fun showUnknownErrorDialog(
    it: EditPhoneEffect,
    showDialog: (DialogState) -> Unit,
) = when (it) {
    is ShowUnknownError -> showDialog(DialogUnknownErrorContent())
    else -> Unit
}

private suspend fun collectToBackEffects(
    viewModel: EditPhoneViewModel,
    onEffect: suspend (ToBack) -> Unit,
) {
    // filterIsInstance drops values of any other type, including null.
    viewModel.effects.filterIsInstance<ToBack>().collect(
        object : kotlinx.coroutines.flow.FlowCollector<ToBack> {
            override suspend fun emit(value: ToBack) {
                onEffect(value)
            }
        },
    )
}

private suspend fun collectEditPhoneEffects(
    viewModel: EditPhoneViewModel,
    onEffect: suspend (EditPhoneEffect) -> Unit,
) {
    // Unlike the ToBack collector, this one passes every EditPhoneEffect subtype on to onEffect.
    viewModel.effects
        .filterIsInstance<EditPhoneEffect>()
        .collect(
            object : kotlinx.coroutines.flow.FlowCollector<EditPhoneEffect> {
                override suspend fun emit(value: EditPhoneEffect) {
                    onEffect(value)
                }
            },
        )
}
