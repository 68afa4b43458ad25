package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import com.mimeza.fromm.core.platform.media.ImageItem
import com.mimeza.fromm.core.platform.media.MediaPicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

// Lifecycle block of the profile screen: routes view model effects, wires the media picker callbacks
// and sends the initial intent.
internal fun MyProfileLifecycleEffect(
    viewModel: MyProfileViewModel,
    onNavigation: (LaunchScreenEffect) -> Unit,
    mediaPicker: MediaPicker,
    enabled: Boolean,
    onEffect: suspend (Any?) -> Unit,
    closeProfileSheet: () -> Unit,
    closeBackgroundSheet: () -> Unit
): CoroutineScope.() -> Unit = {
    launch(Dispatchers.Main.immediate) {
        // Each effect type gets its own collector, and the filter makes the cast below always
        // succeed.
        viewModel.effects.filter { it is LaunchScreenEffect }.collect { effect ->
            onNavigation(effect as LaunchScreenEffect)
        }
    }
    launch(Dispatchers.Main.immediate) {
        // The sheet requests and the background dialogs both go to onEffect.
        viewModel.effects.filter { it is EditBackgroundEffect || it is EditProfileEffect }.collect { effect ->
            onEffect(effect)
        }
    }
    launch(Dispatchers.Main.immediate) {
        // ShowMediaPicker has two collectors: this one closes both sheets, and the next one opens
        // the picker.
        viewModel.effects.filter { it is ShowMediaPicker }.collect {
            closeProfileSheet()
            closeBackgroundSheet()
        }
    }
    launch(Dispatchers.Main.immediate) {
        // The picker is shown through onEffect, the same callback used for background effects.
        viewModel.effects.filter { it is ShowMediaPicker }.collect { effect ->
            onEffect(effect)
        }
    }
    mediaPicker.onPermissionDenied = { }
    // A picked (and cropped) image goes back to the view model with the sheet it was asked from.
    mediaPicker.onCancel = { item, from ->
        if (item is ImageItem) viewModel.dispatchAction(OnPickedImage(item.uri, item.filePath, item.width, item.height, from))
    }
    // Back from an edit page the block runs again; only the first run loads the profile.
    if (viewModel.state.value.mode == MyProfileState.initialState.mode) viewModel.dispatchAction(OnLaunch(enabled))
}
