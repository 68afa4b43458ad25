package com.mimeza.fromm.feature.fan.home.screen.phone

import kotlin.coroutines.Continuation

/**
 * 인자 하나를 받는 처리 함수를 suspend 콜백 형태(Function2)로 감싸는 참조 클래스
 **/
class PhoneScreenReference(
    private val receiver: (ToHome) -> Unit,

) : (ToHome, Continuation<Unit>) -> Any? {
    override fun invoke(role: ToHome, continuation: Continuation<Unit>): Any? {
        receiver(role)
        // Returning Unit completes the call without suspending, so continuation is never used.
        return Unit
    }
}
