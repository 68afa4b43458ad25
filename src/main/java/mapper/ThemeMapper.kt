package mapper

import com.mimeza.fromm.data.datasource.network.model.ColorModeDataModel
import com.mimeza.fromm.data.datasource.network.model.ThemeDataModel
import theme.ArtiThemeInfo

/**
 * The theme as the theme list shows it: restricted means group-only, and the allowed friends are
 * the group's ids.
 */
fun ThemeDataModel.toArtiThemeInfo(): ArtiThemeInfo = ArtiThemeInfo(
    id = id,
    adminName = adminName,
    name = nameOverseas.getValue(),
    isRestricted = groupOnly,
    isBestFriendOnly = bestFriendOnly,
    minVersion = minVersion ?: "",
    isDownloaded = enabled,
    iconId = iconId ?: "",
    storeUrl = storeUrl ?: "",
    allowedFriendIds = group.map { it.id },
    iconImageUrl = iconImage,
    splashImageUrl = splashImage ?: "",
    titleImageDarkUrl = titleImage.dark ?: "",
    titleImageLightUrl = titleImage.light ?: "",
)

/** A dark/light colour pair as the theme entity stores it. */
fun ColorModeDataModel.toColorMap(): Map<String, String> = mapOf("dark" to (dark ?: ""), "light" to (light ?: ""))
