package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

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
    onEffect: (Any?) -> Unit,
    closeProfileSheet: () -> Unit,
    closeBackgroundSheet: () -> Unit
): CoroutineScope.() -> Unit = {
    launch(Dispatchers.Main.immediate) {
        // Each effect type gets its own collector, and the filter makes the cast below always
        // succeed.
        viewModel.effectFlow.filter { it is LaunchScreenEffect }.collect { effect ->
            onNavigation(effect as LaunchScreenEffect)
        }
    }
    launch(Dispatchers.Main.immediate) {
        viewModel.effectFlow.filter { it is EditBackgroundEffect }.collect { effect ->
            onEffect(effect)
        }
    }
    launch(Dispatchers.Main.immediate) {
        // ShowMediaPicker has two collectors: this one closes both sheets, and the next one opens
        // the picker.
        viewModel.effectFlow.filter { it is ShowMediaPicker }.collect {
            closeProfileSheet()
            closeBackgroundSheet()
        }
    }
    launch(Dispatchers.Main.immediate) {
        // The picker is given onEffect as its callback, the same one used for background effects.
        viewModel.effectFlow.filter { it is ShowMediaPicker }.collect { effect ->
            mediaPicker.show((effect as ShowMediaPicker).from, onEffect)
        }
    }
    mediaPicker.onPermissionDenied = { }
    mediaPicker.onCancel = { viewModel.onIntent(it) }
    viewModel.onIntent(ProfileSubmit(enabled))
}
