package theme

/**
 * An arti theme as the theme list and the applied theme describe it. A restricted theme is open
 * only to friends of the listed arti (allowedFriendIds); isBestFriendOnly narrows it to best friends.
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
)
