/*
 * Collects viewModel.effects for as long as this composable stays in place and passes them to
 * ReportReplyFlowFilter, which wraps a FlowCollectorAdapter around block. A different viewModel
 * restarts the collection.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlin.coroutines.Continuation

@Composable
internal fun ReportReplyEffect(
    viewModel: BaseViewModel<*, *, *>,
    block: (Any?, Continuation<Unit>?) -> Any?,
) {
    LaunchedEffect(viewModel) {
        viewModel.effects.collect(
            ReportReplyFlowFilter(FlowCollectorAdapter(3, block)),
        )
    }
}
