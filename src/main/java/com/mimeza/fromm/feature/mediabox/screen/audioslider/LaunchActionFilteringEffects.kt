/*
 * Suspends while collecting the view model's effects flow, passing each emission to an
 * ActionFilteringCollector built around action; it returns only when that flow completes or the
 * calling coroutine is cancelled.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter

/**
 * effects 스트림에서 [T] 타입의 effect를 수집하여 [action]을 실행
 */
internal suspend inline fun <reified T : Any> BaseViewModel<*, *, *>.launchActionFilteringEffects(
    noinline action: suspend T.() -> Unit,
) {
    effects
        .collect(
            ActionFilteringCollector(
                FunctionFlowAdapter(21, action as suspend (Any?) -> Unit),
            ),
        )
}
