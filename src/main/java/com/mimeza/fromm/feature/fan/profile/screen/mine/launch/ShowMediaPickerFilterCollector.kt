package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import kotlinx.coroutines.flow.FlowCollector

// 업스트림 Collector 를 감싸서 특정 타입의 값만 전달하는 클래스입니다.
class ShowMediaPickerFilterCollector(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    // ShowMediaPicker 타입인 값만 업스트림으로 방출한다.
    override suspend fun emit(value: Any?) {
        // Every other effect type, and null, is dropped; upstream never sees it.
        if (value is ShowMediaPicker) {
            upstream.emit(value)
        }
    }
}
