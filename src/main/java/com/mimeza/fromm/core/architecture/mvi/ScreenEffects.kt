package com.mimeza.fromm.core.architecture.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** Collects, in this scope, [viewModel]'s effects of type [T], each handed to [block]; subscribed before it returns. */
inline fun <reified T> CoroutineScope.effect(viewModel: BaseViewModel<*, *, *>, noinline block: suspend (T) -> Unit) =
    launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.filterIsInstance<T>().collect(block) }

/** Sends the screen's launch [action] to [viewModel], once the effect collectors above it are subscribed. */
fun <A> onLaunch(viewModel: BaseViewModel<*, A, *>, action: A) = viewModel.action(action)
