package theme

import app.typography.AppTypography
import app.typography.ThemeLocals
import androidx.compose.runtime.ProvidableCompositionLocal
import palette.AppColors

/** The colors ThemeLocals.ProvideThemeColors supplies. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = ThemeLocals.LocalColors

/** The typography ThemeLocals.ProvideThemeColors supplies. */
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> get() = ThemeLocals.LocalTypography
