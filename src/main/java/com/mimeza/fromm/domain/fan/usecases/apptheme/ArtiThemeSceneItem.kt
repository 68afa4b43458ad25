package com.mimeza.fromm.domain.fan.usecases.apptheme

import com.mimeza.fromm.core.model.apptheme.SettingsArtiThemeItem
import theme.ArtiThemeInfo

/**
 * A theme of the settings list: whether the fan can download it, and whether the fan's friends
 * still meet the theme's friend rule.
 */
data class ArtiThemeSceneItem(
    val artiTheme: ArtiThemeInfo,
    val downloadableType: SettingsArtiThemeItem.DownloadableType,
    val friendsMatch: Boolean,
) : SettingsArtiThemeItem
