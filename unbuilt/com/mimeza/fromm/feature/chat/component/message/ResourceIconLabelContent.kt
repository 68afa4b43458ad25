/*
 * Same icon-plus-text row as IconLabel, but with caller-chosen icon and text colors, no caller
 * modifier and TintedLabelSurface as the backdrop: ResourceIconLabel wraps
 * ResourceIconLabelContent, which draws an 18dp tinted icon, an 8dp gap and body1_Normal text.
 */
package com.mimeza.fromm.feature.chat.component.message

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.LocalAppTypography

@Composable
internal fun ResourceIconLabel(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    textColor: Color,
    text: String
) {
    TintedLabelSurface {
        ResourceIconLabelContent(
            iconRes = iconRes,
            iconColor = iconColor,
            textColor = textColor,
            text = text
        )
    }
}

@Composable
private fun ResourceIconLabelContent(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    textColor: Color,
    text: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Decorative icon with no content description, always 18dp on a fresh Modifier, so callers
        // can change only its tint.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Text color comes only from textColor, independent of the icon tint.
        Text(
            text = text,
            color = textColor,
            style = LocalAppTypography.current.body1_Normal
        )
    }
}
