package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.mimeza.fromm.core.model.apptheme.FontSize

/** The size a room's message texts are drawn in, the fan's chosen font size. */
val LocalMessageFontSize = staticCompositionLocalOf<TextUnit> { 15.sp }

/** The text size of [fontSize]: small, normal or large. */
@Composable
fun rememberMessageFontSize(fontSize: FontSize): TextUnit = remember(fontSize) {
    when (fontSize) {
        FontSize.SMALL -> 13.sp
        FontSize.NORMAL -> 15.sp
        FontSize.LARGE -> 17.sp
    }
}
