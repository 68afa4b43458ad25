package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

private class ExecuteEffectLauncher(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: Function2<ArtiChatSettingEffect.Execute, Continuation<Unit>, Any?>
) {
    suspend operator fun invoke() {
        // Suspends for as long as collection runs. Only ArtiChatSettingEffect.Execute values
        // reach block, and other effects are skipped.
        viewModel.effects.filterIsInstance<ArtiChatSettingEffect.Execute>().collect(FlowCollectorAdapter(4, block as Function2<Any?, Continuation<Unit>?, Any?>))
    }
}
