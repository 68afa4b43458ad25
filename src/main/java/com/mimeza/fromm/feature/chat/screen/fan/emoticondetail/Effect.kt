package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Hands each effect of type [T] that [viewModel] emits to [handle], from a lifecycle callback's
 * scope; the collector starts at once on the main thread, before the callback sends its first action.
 */
internal inline fun <reified T> CoroutineScope.effect(viewModel: BaseViewModel<*, *, *>, noinline handle: suspend (T) -> Unit) {
    launch(Dispatchers.Main.immediate) { viewModel.effects.filterIsInstance<T>().collect { handle(it) } }
}
