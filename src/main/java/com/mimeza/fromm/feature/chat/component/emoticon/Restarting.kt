package com.mimeza.fromm.feature.chat.component.emoticon

import android.graphics.drawable.Animatable

/**
 * 재시작 중 상태
 */
data class Restarting(
    @JvmField val animatable: Animatable
) : EmoticonAnimationState
