package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import androidx.activity.compose.h_2
import e.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class ComposableLifecycleEffects(
    private val viewModel: ImageUploadViewModel,
    private val effectHandler: (ImageUploadEffect.Navigation) -> Unit,
    private val uris: List<String>,
    private val stateHandler: (ImageUploadState) -> Unit,
    eventHandler: h_2,
) : (CoroutineScope) -> Unit {
    private val eventHandler: c_2 = eventHandler

    override fun invoke(scope: CoroutineScope) {
        // With Main.immediate on the main thread, each launch runs until it first suspends, so the
        // three collectors subscribe before InitializeAction is processed.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.collectEffects(onEffect = effectHandler)
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.collectState(onState = stateHandler)
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.collectEvents(eventHandler = eventHandler)
        }
        scope.launch(Dispatchers.Main.immediate) {
            // Runs last so the initial state reaches active collectors.
            viewModel.processAction(InitializeAction(uris = uris))
        }
    }
}
