package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 상태 처리 함수 레퍼런스를 effect 수집 블록으로 전달하기 위한 어댑터입니다.
 *
 * ## 동작 방식
 * - 전달받은 값으로 바인딩된 함수 레퍼런스를 호출합니다. Continuation 인자는 사용하지 않습니다.
 * - `Function2` 시그니처를 구현해 수집 블록으로 전달할 수 있습니다.
 */
internal class FanChatSettingStateAdapter(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<MainSettingState, Continuation<*>, Any?> {

    /**
     * Runs the bound receiver synchronously with the state and ignores p2; a receiver that is not
     * a state function throws ClassCastException.
     */
    override fun invoke(p1: MainSettingState, p2: Continuation<*>): Any? {
        return (receiver as (MainSettingState) -> Unit).invoke(p1)
    }
}
