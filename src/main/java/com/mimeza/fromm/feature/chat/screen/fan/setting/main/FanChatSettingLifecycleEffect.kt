/*
 * Builds a block for a coroutine scope that starts five coroutines on the main dispatcher. Four
 * collect the view model's effects and pass them to callbacks, and the fifth sends the OnCreate
 * intent with the room and user ids.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun fanChatSettingLifecycleEffect(
    viewModel: FanChatSettingViewModel,
    handleEffect: (FanChatSettingEffect.Execute) -> Unit,
    handleNavigation: (FanChatSettingEffect.Navigation) -> Unit,
    roomId: String,
    userId: String,
    handleSkupPermission: (FanChatSettingEffect) -> Unit,
    context: Context,
    handlePermissionResult: (Context) -> Unit
): CoroutineScope.() -> Unit = {
    // Effects are collected on the main thread without an extra dispatch.
    val mainDispatcher = Dispatchers.Main.immediate
    launch(mainDispatcher) {
        viewModel.effects.collect { effect ->
            if (effect is FanChatSettingEffect.Execute) handleEffect(effect)
        }
    }
    launch(mainDispatcher) {
        viewModel.effects.collect { effect ->
            if (effect is FanChatSettingEffect.Navigation) handleNavigation(effect)
        }
    }
    launch(mainDispatcher) {
        // Unlike the two collectors above, this one is not filtered, so every effect reaches
        // handleSkupPermission.
        viewModel.effects.collect { effect -> handleSkupPermission(effect) }
    }
    launch(mainDispatcher) {
        // The effect itself is ignored; any effect triggers handlePermissionResult with the
        // context.
        viewModel.effects.collect { handlePermissionResult(context) }
    }
    launch(mainDispatcher) {
        // Launched after the four collectors are started.
        viewModel.handleIntent(OnCreate(roomId, userId))
    }
}
