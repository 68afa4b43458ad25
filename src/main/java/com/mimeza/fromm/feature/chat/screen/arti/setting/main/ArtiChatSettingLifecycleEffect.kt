/*
 * Wires a settings screen to its view model: when invoked with a coroutine scope, it starts four
 * collectors on viewModel.effects and then sends an OnCreate action. Each collector subscribes to
 * the effect stream on its own and passes only one effect type (Execute, Navigation, Dismiss or
 * Open) to its matching callback. All coroutines run on Dispatchers.Main.immediate, so every
 * callback runs on the main thread.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import android.content.Context
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingEffect.Execute
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingEffect.Navigation
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingEffect.Dismiss
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingEffect.Open
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Implemented as a function of CoroutineScope, so the caller decides which scope owns the
 * collectors, and they run for as long as that scope does.
 */
internal class ArtiChatSettingLifecycleEffect(
    private val viewModel: ArtiChatSettingViewModel,
    private val onExecuteEffect: (Execute) -> Unit,
    private val onNavigationEffect: (Navigation) -> Unit,
    private val chatRoomId: String,
    private val chatRoomName: String,
    private val onDismissEffect: (Dismiss) -> Unit,
    private val context: Context,
    private val onOpenEffect: (Open) -> Unit,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {


        /**
         * Effects
         */

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(ExecuteEffectFilter(FlowCollector { onExecuteEffect(it) }))
        }

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(NavigationEffectFilter(FlowCollector { onNavigationEffect(it) }))
        }

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(DialogEffectFilter(FlowCollector { onDismissEffect(it) }))
        }

        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.filterIsInstance<Open>().collect { onOpenEffect(it) }
        }

        /**
         * Actions
         */

        scope.launch(Dispatchers.Main.immediate) {
            // Launched after the four collectors; it carries the room id and the room name given
            // to the constructor.
            viewModel.action(
                OnCreate(
                    chatRoomId = chatRoomId,
                    hostChatRoomId = chatRoomName
                )
            )
        }
    }


}
