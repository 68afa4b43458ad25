/*
 * Wires a view model to screen callbacks whenever it is invoked with a scope. It launches three
 * collectors on the immediate main dispatcher: upload-image events go to effectHandler,
 * upload-image effects go to stateHandler, and crop-open requests go to openCrop with the crop
 * launcher. A fourth coroutine, launched after the collectors, dispatches InitializeAction with
 * the constructor's uris.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageContractOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ComposableLifecycleEffects(
    private val viewModel: ImageUploadViewModel,
    private val effectHandler: (UploadImageEvent) -> Unit,
    private val uris: List<String>,
    private val stateHandler: (UploadImageEffect) -> Unit,
    eventHandler: ActivityResultLauncher<CropImageContractOptions>,
) : (CoroutineScope) -> Unit {
    private val eventHandler: ActivityResultLauncher<CropImageContractOptions> = eventHandler

    override fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.collectUploadImageEvents { effectHandler(it) }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.collectUploadImageEffects { stateHandler(it) }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.collectOpenCropActions { openCrop(it, eventHandler) }
        }
        // Each call of invoke starts all four coroutines again, so the initial uris are sent once
        // per invocation.
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.action(InitializeAction(uris = uris))
        }
    }
}
