package com.mimeza.fromm.feature.ticket.component

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush

// Builds a gradient between the given color and transparent; reversed fades in from transparent.
fun gradientBrushDrawer(reversed: Boolean, color: Color): CacheDrawScope.() -> DrawResult =
    {
        val brush =
            if (reversed) Brush.verticalGradient(
                0f to Color.Transparent,
                1f to color,
            ) else Brush.verticalGradient(
                0f to color,
                1f to Color.Transparent,
            )
        onDrawBehind {
            // Fills the whole draw area behind the content; the brush above is rebuilt only when
            // the draw cache is invalidated, such as on a size change.
            drawRect(brush)
        }
    }
