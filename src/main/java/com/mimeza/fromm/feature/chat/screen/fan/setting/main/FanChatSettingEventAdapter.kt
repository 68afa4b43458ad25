package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 이벤트 처리 함수 레퍼런스를 effect 수집 블록으로 전달하기 위한 어댑터입니다.
 *
 * ## 동작 방식
 * - 전달받은 이벤트로 바인딩된 함수 레퍼런스를 호출합니다. Continuation 인자는 사용하지 않습니다.
 * - `Function2` 시그니처를 구현해 수집 블록으로 전달할 수 있습니다.
 */
internal class FanChatSettingEventAdapter(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<MainSettingEvent, Continuation<*>, Any?> {

    /**
     * Calls the bound receiver with the event and returns at once; p2 is ignored. A receiver of
     * another shape throws ClassCastException.
     */
    override fun invoke(p1: MainSettingEvent, p2: Continuation<*>): Any? {
        return (receiver as (MainSettingEvent) -> Unit).invoke(p1)
    }
}
