package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.compose.runtime.MutableState

/**
 * 현재 이미지 에러와 프록시 로딩 상태를 리셋.
 */
internal fun resetImageError(
    currentImageError: MutableState<Boolean>,
    proxyLoading: MutableState<Boolean>
) {
    // Afterwards neither the error flag nor the proxy loading flag is set.
    currentImageError.value = false
    proxyLoading.value = false
}
