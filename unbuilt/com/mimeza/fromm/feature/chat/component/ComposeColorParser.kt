package com.mimeza.fromm.feature.chat.component

import android.graphics.Color
import androidx.compose.runtime.x_2
import theme.ColorPair
import app.typography.ServiceFactory

/**
 * Initialized once when this file's class loads, so every reader shares this one instance.
 */
val cachedColorState = x_2(ServiceFactory(22))

/**
 * [ColorPair]에서 [isMe]이면 배경색, 아니면 글자색을 Compose 색상으로 반환한다.
 * 값이 없거나 파싱에 실패하면 null.
 */
fun ColorPair.toComposeColor(isMe: Boolean): androidx.compose.ui.graphics.Color? =
    runCatching {
        (if (isMe) backColor else textColor)?.let { hex ->
            androidx.compose.ui.graphics.Color(Color.parseColor(hex))
        }
    }.getOrNull()
