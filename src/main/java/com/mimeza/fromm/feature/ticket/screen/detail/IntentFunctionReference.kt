package com.mimeza.fromm.feature.ticket.screen.detail

/** 전달받은 함수로 이펙트를 포워딩하는 suspend 함수 레퍼런스. */
internal fun IntentFunctionReference(
    receiver: (DetailIntent) -> Unit,
): suspend (DetailIntent) -> Unit = receiver::invoke
