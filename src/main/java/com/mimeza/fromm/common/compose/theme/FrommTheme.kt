package com.mimeza.fromm.common.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import palette.AppColors
import app.typography.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The app's theme under the name the fan room settings' info dialog reads it by, which the tree
 * holds nowhere: the current colours and type, and the spacing step it uses.
 */
object FrommTheme {
    val colors: FrommColors @Composable get() = FrommColors(LocalAppColors.current)
    val typography: FrommTypography @Composable get() = FrommTypography(LocalAppTypography.current)
    val spacing = FrommSpacing
}

class FrommColors(colors: AppColors) {
    val backgroundSecondary = colors.surface
    val textPrimary = colors.textPrimary
    val buttonPrimaryTextContent = colors.onPrimary
}

class FrommTypography(typography: AppTypography) {
    val textHeadingH4 = typography.heading4
}

object FrommSpacing {
    val size20 = 20.dp
}
