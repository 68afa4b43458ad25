/*
 * Supplies the app theme through three static composition locals (colors, typography and
 * dimensions), each with a fallback used when nothing is provided, and a composable that fills
 * them for its content. ProvideThemeColors picks the dark or light palette, builds the full
 * typography set with sizes taken from dp so they ignore the font scale, and provides all three
 * locals around the content. Composables below it read the values through each local's current.
 */
package app.typography

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import palette.AppColors
import palette.darkAppColors
import palette.lightAppColors

/**
 * Holds the three composition locals for colors, typography and dimensions, and a composable that
 * fills them for its content.
 */
object ThemeLocals {
    /**
     * Falls back to the light palette, so a composable read outside ProvideThemeColors still gets
     * colors; being static, a new value recomposes the whole subtree under the provider instead of
     * tracking single readers.
     */
    @JvmField
    val LocalColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { lightAppColors() }

    @JvmField
    val LocalTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf {
        // The fallback typography fills all 26 slots with the same default style, so text drawn
        // outside the provider gets no app size or weight.
        val defaultStyle = TextStyle.Default
        AppTypography(
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
        )
    }

    /**
     * Despite its name, it carries the app's paddings.
     */
    @JvmField
    val LocalTextStyles: ProvidableCompositionLocal<AppDimensions> = staticCompositionLocalOf { AppDimensions() }

    /**
     * darkTheme is read from the system at composition unless the caller passes it.
     */
    @Composable
    fun ProvideThemeColors(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        // Keyed on darkTheme, so the palette object is rebuilt only when the mode flips, not on
        // every recomposition.
        val appColors = remember(darkTheme) { if (darkTheme) darkAppColors() else lightAppColors() }
        // All styles share these arguments except size and weight. Headings are semi-bold,
        // emphasis styles medium and body styles normal, and sizes run from 32 down to 11.
        val heading = FontWeight.SemiBold
        val emphasis = FontWeight.Medium
        val body = FontWeight.Normal
        // Not remembered: fixedSp is composable and reads the current density, and a remember
        // block may not make composable calls, so the set is rebuilt on each recomposition.
        // Example: at density 2 and font scale 1.5, 16.dp is 32 px, which toSp turns into about
        // 10.67 sp, and that still draws at 32 px.
        val appTypography = AppTypography(
            display1 = style(fixedSp(32), heading),
            display2 = style(fixedSp(30), heading),
            heading1 = style(fixedSp(26), heading),
            heading2 = style(fixedSp(24), heading),
            heading3 = style(fixedSp(22), heading),
            heading4 = style(fixedSp(20), heading),
            heading5_SemiBold = style(fixedSp(18), heading),
            heading5_Medium = style(fixedSp(18), emphasis),
            heading5_Normal = style(fixedSp(18), body),
            body1_SemiBold = style(fixedSp(16), heading),
            body1_Medium = style(fixedSp(16), emphasis),
            body1_Normal = style(fixedSp(16), body),
            body2_SemiBold = style(fixedSp(15), heading),
            body2_Medium = style(fixedSp(15), emphasis),
            body2_Normal = style(fixedSp(15), body),
            body3_SemiBold = style(fixedSp(14), heading),
            body3_Medium = style(fixedSp(14), emphasis),
            body3_Normal = style(fixedSp(14), body),
            body4_SemiBold = style(fixedSp(13), heading),
            body4_Medium = style(fixedSp(13), emphasis),
            body4_Normal = style(fixedSp(13), body),
            caption1 = style(fixedSp(12), body),
            caption1_SemiBold = style(fixedSp(12), heading),
            caption2 = style(fixedSp(11), body),
            button1 = style(fixedSp(15), emphasis),
            button2 = style(fixedSp(14), emphasis),
        )
        // The text styles local is provided with the value it already holds.
        CompositionLocalProvider(
            LocalColors provides appColors,
            LocalTextStyles provides LocalTextStyles.current,
            LocalTypography provides appTypography,
            content = content,
        )
    }

    /**
     * Only size and weight are set; every other TextStyle field is left unspecified.
     */
    private fun style(size: TextUnit, weight: FontWeight) = TextStyle(fontSize = size, fontWeight = weight)

    /**
     * Text sizes stay fixed whatever the system font scale.
     */
    @Composable
    private fun fixedSp(size: Int): TextUnit = with(LocalDensity.current) { size.dp.toSp() }
}
