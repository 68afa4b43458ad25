package theme

/** The home title images of an arti theme (saved file names) and its localized section title. */
data class ArtiThemeImages(
    val isRecommendGroupOnly: Boolean,
    val groupIds: List<String>,
    val darkImagePath: String?,
    val lightImagePath: String?,
    val sectionTitle: String,
)
