package theme

/**
 * An arti theme as the theme list and the applied theme describe it. A restricted theme is open
 * only to friends of the listed arti (allowedFriendIds); isBestFriendOnly narrows it to best friends.
 * The image URLs come with the theme list only (a downloaded theme keeps files, not URLs).
 */
data class ArtiThemeInfo(
    val id: String,
    val adminName: String,
    val name: String,
    val isRestricted: Boolean,
    val isBestFriendOnly: Boolean,
    val minVersion: String,
    val isDownloaded: Boolean,
    val iconId: String,
    val storeUrl: String,
    val allowedFriendIds: List<String>,
    val iconImageUrl: String = "",
    val splashImageUrl: String = "",
    val titleImageDarkUrl: String = "",
    val titleImageLightUrl: String = "",
)
