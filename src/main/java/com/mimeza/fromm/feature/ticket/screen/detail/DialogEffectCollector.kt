package com.mimeza.fromm.feature.ticket.screen.detail

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter
import kotlinx.coroutines.CoroutineScope

/** ViewModel 의 이펙트 플로우를 구독해 block 으로 전달하는 컬렉터. */
internal fun DialogEffectCollector(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (DetailDialog) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    viewModel.effects.collect(
        DialogEffectFilter(FunctionFlowAdapter(27, block as suspend (Any?) -> Unit))
    )
}
