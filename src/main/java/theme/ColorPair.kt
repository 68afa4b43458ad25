package theme

/** A background color and the text color drawn on it, as hex strings; null when the theme gives none. */
data class ColorPair(
    val backColor: String?,
    val textColor: String?,
)
