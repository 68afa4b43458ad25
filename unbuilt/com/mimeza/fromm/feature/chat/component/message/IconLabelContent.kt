/*
 * Composes an icon-plus-label row: IconLabel wraps IconLabelContent in LabelSurface, and
 * IconLabelContent lays out an 18dp icon, an 8dp gap and body1_Normal text in a vertically
 * centered Row.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The icon and the text both take contentColor from LocalAppColors, and the label is drawn on
 * LabelSurface.
 */
@Composable
internal fun IconLabel(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    label: String
) {
    // The caller's modifier is passed down and applied only to the icon, not to the Row or the
    // surface.
    LabelSurface {
        IconLabelContent(
            modifier = modifier,
            iconRes = iconRes,
            label = label
        )
    }
}

@Composable
private fun IconLabelContent(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    label: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier.size(18.dp),
            tint = LocalAppColors.current.contentColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = label,
            color = LocalAppColors.current.contentColor,
            style = LocalAppTypography.current.body1_Normal
        )
    }
}
