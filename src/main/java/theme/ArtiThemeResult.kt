package theme

/** The saved file names of a downloaded arti theme's images; empty for an image the theme has not. */
data class ArtiThemeResult(
    val icon: String,
    val splash: String,
    val titleDark: String,
    val titleLight: String,
)
