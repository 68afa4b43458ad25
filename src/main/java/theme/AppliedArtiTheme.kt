package theme

/** The arti theme applied now, with everything the screens draw from it. */
data class AppliedArtiTheme(
    val info: ArtiThemeInfo,
    val splashTheme: SplashTheme,
    val colorPair: ColorPair,
    val colors: ArtiThemeColors,
    val images: ArtiThemeImages,
)
