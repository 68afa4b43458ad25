/*
 * Keeps collecting the view model's effects while composed and feeds them to
 * TranslateReplyFlowFilter, which wraps a FlowCollectorAdapter made from block. Changing viewModel
 * restarts the collection.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

@Composable
internal fun TranslateReplyEffect(
    viewModel: BaseViewModel<*, *, *>,
    block: (Any?, Continuation<Unit>?) -> Any?,
) {
    LaunchedEffect(viewModel) {
        viewModel.effects.collect(
            TranslateReplyFlowFilter(FlowCollectorAdapter(3, block)),
        )
    }
}
