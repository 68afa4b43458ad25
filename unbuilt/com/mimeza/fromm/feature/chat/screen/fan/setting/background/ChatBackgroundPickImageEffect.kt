/*
 * Launches the visual media picker whenever the pick effect arrives, building the request from the
 * value chosen for the lifecycle case.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import f.e_2
import app.ui.support.ComposeHelpers

// Opens the image picker when the pick effect arrives
private class ChatBackgroundPickImageEffect(
    private val imagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, *>
) : suspend (ComposableLifecycleHandler) -> Unit {
    override suspend fun invoke(lifecycle: ComposableLifecycleHandler) {
        // The when has one branch and no else, so any new case must be given its own origin value
        // here.
        val origin = when (lifecycle) {
            ComposableLifecycleHandler.ComposableLifecycleHandler -> e_2.a
        }
        // launch starts the picker, and the picked media goes to the launcher's registered result
        // callback.
        imagePicker.launch(ComposeHelpers.buildPickVisualMediaRequest(origin))
    }
}
