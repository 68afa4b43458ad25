package com.mimeza.fromm.feature.chat.component.emoticon

import android.graphics.drawable.Animatable

/**
 * 재생 중 상태
 */
data class Playing(
    @JvmField val animatable: Animatable
) : EmoticonAnimationState
