package com.mimeza.fromm.core.model.apptheme

/**
 * A theme in the theme settings list, with whether the fan can download it.
 */
interface SettingsArtiThemeItem {
    enum class DownloadableType {
        DOWNLOADABLE, ALREADY_DOWNLOADED, VERSION_NOT_MATCHED, FRIEND_NOT_MATCHED
    }
}
