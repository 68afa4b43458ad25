package handler

import theme.AppliedArtiTheme
import theme.ArtiThemeInfo
import theme.ArtiThemeResult

/**
 * Applies an arti theme to the app: downloads its images and switches the launcher icon.
 */
interface AppThemeHandler {
    /** The arti theme applied now, as GetAppThemeUseCase last read it; null when none is. */
    var themeInfo: AppliedArtiTheme?

    /** Downloads the theme's icon, splash and title images and returns their stored file names. */
    suspend fun downloadArtiThemeImages(selectedArtiTheme: ArtiThemeInfo): ArtiThemeResult

    /** Enables the launcher icon [iconKey] in place of the one of [artiSigil]. */
    fun applyLauncherIcon(artiSigil: String?, iconKey: String)
}
