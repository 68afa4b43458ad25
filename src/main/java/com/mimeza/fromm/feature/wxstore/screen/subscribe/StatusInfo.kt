/*
 * Groups a status label with its text and background colors.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe

import androidx.compose.ui.graphics.Color

internal data class StatusInfo(
    val label: String, val textColor: Color, val bgColor: Color,
)
