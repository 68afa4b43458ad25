package theme

/** The splash screen of an arti theme: its background color and saved image file name. */
data class SplashTheme(
    val backgroundColor: String?,
    val imageFileName: String?,
)
